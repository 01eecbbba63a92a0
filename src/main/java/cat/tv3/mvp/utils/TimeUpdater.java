/*
 * Calls OnTimeUpdateListener.updateCurrentTime every 500 ms on a java.util.Timer background
 * thread, starting immediately. start cancels any running timer and builds a new one, since a
 * cancelled Timer cannot schedule again; clear cancels both task and timer. pause and play only
 * set the flag isPaused reports.
 */
package cat.tv3.mvp.utils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeUpdater {
	
	private Timer currentTimeUpdateTimer;
	private TimerTask timeupdateTimerTask;
	private boolean timeUpdatePaused = false;

	private OnTimeUpdateListener onTimeUpdateListener;

	public interface OnTimeUpdateListener {
		public void updateCurrentTime();
	}
	
	public TimeUpdater () {
		// Created here so clear can cancel a timer even before the first start.
		this.currentTimeUpdateTimer = new Timer();
	}

	public void setOnTimeUpdateListener(OnTimeUpdateListener onTimeUpdateListener) {
		this.onTimeUpdateListener = onTimeUpdateListener;
	}
	public void start () {
		this.clear();
		this.currentTimeUpdateTimer = new Timer();
		this.timeupdateTimerTask = new TimerTask() {
			@Override
			public void run() {
				if (onTimeUpdateListener!=null) {
					onTimeUpdateListener.updateCurrentTime();
				}
			}
		};
		// Delay 0 gives a first tick at once, then one every 500 ms at a fixed rate.
		this.currentTimeUpdateTimer.scheduleAtFixedRate(this.timeupdateTimerTask, 0, 500);
	}
	public void clear () {
		if (this.timeupdateTimerTask != null) {
			this.timeupdateTimerTask.cancel();
		}
		this.currentTimeUpdateTimer.cancel();
	}
	public boolean isPaused () {
		return timeUpdatePaused;
	}
	public void pause() {
		timeUpdatePaused = true;
	}
	public void play() {
		timeUpdatePaused = false;
	}
}
