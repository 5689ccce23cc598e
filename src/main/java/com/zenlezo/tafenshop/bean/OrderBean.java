/*
 * Declares an empty class whose only members come from Object.
 */
package com.zenlezo.tafenshop.bean;

public class OrderBean
{
}
