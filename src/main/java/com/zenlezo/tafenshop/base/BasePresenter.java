/*
 * Declares the start and finish methods that each presenter implementation must supply.
 */
package com.zenlezo.tafenshop.base;

public interface BasePresenter {

     void start();

     void finish();
}
