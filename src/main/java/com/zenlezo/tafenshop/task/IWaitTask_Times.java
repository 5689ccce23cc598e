/*
 * Waits, then acts: if taskRunCondition holds, the thread sleeps in growing steps until
 * stopWaitingCondition is true or stop is set, and then calls runTask unless stopped.
 */
package com.zenlezo.tafenshop.task;

import com.zenlezo.tafenshop.utils.Logger;

/**
 * 这个task中等待策略，是等待某个操作的次数，其中包括延时
 */
public abstract class IWaitTask_Times extends ITask {
	public long times = 1;
	public long pauseSecond = 2; // 默认暂停的时长
	public long total = 0 ; // 等待的总时长

	public IWaitTask_Times() {
	} // end

	public IWaitTask_Times(int sec) {
		pauseSecond = sec > 0 ? sec : 2;
	} // end

	@Override
	void taskRun() {
		Logger.d(TAG,"任务的线程ID:"+Thread.currentThread().getId());
		if (taskRunCondition()) { // 是否已经满足startTask的条件
			do {
				try {
					// Each pass sleeps times * pauseSecond seconds, with times capped at 30; at
					// the default 2 s the waits run 2, 4, 6 and so on up to 60 s, and the do-while
					// always sleeps once before the first check.
					Thread.sleep((times >= 30 ? 30 : times) * pauseSecond * 1000);
					total += times * pauseSecond;
					Logger.d(TAG,"等待 " + times + " 次,完全" + total + " 秒");
					times++;
				} catch (InterruptedException e) {
					e.printStackTrace();
				} // end
			} while (!stopWaitingCondition() && !stop);
			// 这个地方是满足某些条件后就结束,干点事情等
			Logger.d(TAG,"start run task!");
			// stop is checked again so a task stopped during the wait never runs.
			if (!stop) runTask();
		} else {
			Logger.d(TAG, "条件检查不过关，完成!");
		}
	} // end

	/**
	 * 任务运行时起的条件，决定是否进入等待并执行这个过程.
	 * 这个检查，通常是来检测那些与task相关的变量<br/>
	 * 
	 * @return true 条件成立，进入等待阶段，之后执行任务<br/>
	 *         false 条件不成立，直接结束
	 */
	abstract boolean taskRunCondition();

	/**
	 * 等待停止的条件,说明可以启动监听行为<br/>
	 * 
	 * @return true runTask()<br/>
	 *         false continue wait!
	 */
	abstract boolean stopWaitingCondition();

	/**
	 * 执行任务
	 */
	abstract void runTask();
}
