/*
 * Thread base for the app's background tasks: start launches the thread only while isRunning is
 * false, and run hands over to the subclass's taskRun. stopTask wakes a waiter on this object,
 * raises the public stop flag that subclass loops poll, and interrupts any sleep.
 */
package com.zenlezo.tafenshop.task;

import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.utils.Logger;

public abstract class ITask extends Thread {
	final String TAG = getClass().getSimpleName() ;
	MyApplication myApplication = MyApplication.getApplication() ;

	boolean isRunning = false ;
	public boolean stop = false ;

	@Override
	public synchronized void start(){
		if (!isRunning){
			super.start() ;
			isRunning = true ;
		} else {
			Logger.d(TAG,"Task is Running...");
		}
	}

	/**
	 * 停止这个任务
	 */
	public synchronized void stopTask() {
		try {
			notify() ;
			stop = true;
			interrupt();
			isRunning = false;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.e(TAG,"Stop error...");
		}
	}

	@Override
	public void run() {
		taskRun() ;
	}

	/**
	 * 具体这个Task 的地方
	 */
	abstract void taskRun() ;
}
