/*
 * Extends MediaPlayer to track whether the current source is prepared and to pass completion and
 * error callbacks on to the owning VoicePlayHost's listener. The four listeners are created once
 * in the constructor and registered again after every reset. stop always resets, so a stopped
 * player has to be given a source and prepared again before it can play.
 */
package com.cyrevo.framework.voice;

import android.media.MediaPlayer;

import com.cyrevo.framework.util.AppLog;

/**
 * VoicePlayHost的MediaPlayer子类
 * 
 * 
 */
class VoicePlayer extends MediaPlayer
{
	private VoicePlayHost owner;
	/**
	 * Set to true only by onPrepared, and cleared by reset, which stop also calls.
	 */
	private boolean prepared;

	// 监听器
	private PreparedListener preparedListener;
	private CompletionListener completionListener;
	private SeekCompleteListener seekListener;
	private ErrorListener errorListener;

	/**
	 * 初始化VoicePlayer并且注册监听器
	 * 
	 * @param owner
	 *            VoicePlayHost对象
	 */
	VoicePlayer(VoicePlayHost owner)
	{
		super();
		this.owner = owner;
		this.preparedListener = new PreparedListener();
		this.completionListener = new CompletionListener();
		this.seekListener = new SeekCompleteListener();
		this.errorListener = new ErrorListener();
		registerListeners();
	}

	/**
	 * 注册监听器
	 */
	private void registerListeners()
	{
		setOnPreparedListener(preparedListener);
		setOnErrorListener(errorListener);
		setOnCompletionListener(completionListener);
		// seekTo() 完成时调用
		setOnSeekCompleteListener(seekListener);
	}

	/**
	 * 获取语音是否加载完成
	 * 
	 * @return 若加载完成，返回true；否则，返回false
	 */
	public boolean isPrepared()
	{
		return prepared;
	}

	/**
	 * 语音加载成功监听者
	 * 
	 * 
	 */
	private class PreparedListener implements OnPreparedListener
	{
		@Override
		public void onPrepared(MediaPlayer mp)
		{
			prepared = true;
		}
	}

	/**
	 * 播放完成监听者
	 * 
	 * 
	 */
	private class CompletionListener implements OnCompletionListener
	{
		@Override
		public void onCompletion(MediaPlayer mp)
		{
			// The owner's state is reset before its listener is told of completion.
			owner.resetState();
			VoicePlayHost.VoicePlayListener listener = owner.getBaseVoicePlayListener();
			if (listener != null)
			{
				listener.onComplete(owner);
			}
		}
	}

	/**
	 * 重新定位音频播放位置监听者
	 * 
	 * 
	 */
	private class SeekCompleteListener implements OnSeekCompleteListener
	{
		@Override
		public void onSeekComplete(MediaPlayer mp)
		{
			AppLog.i("VoicePlayer", "onSeekComplete");
		}
	}

	/**
	 * 音频播放错误监听者
	 * 
	 * 
	 */
	private class ErrorListener implements OnErrorListener
	{
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra)
		{
			VoicePlayHost.VoicePlayListener listener = owner.getBaseVoicePlayListener();
			if (listener != null)
			{
				listener.onError(owner);
			}
			// Returning false makes MediaPlayer also call the completion listener, so onComplete
			// can follow onError.
			return false;
		}
	}

	/**
	 * 重置播放器
	 */
	@Override
	public void reset()
	{
		super.reset();
		prepared = false;
		registerListeners();
	}

	/**
	 * 停止播放器
	 */
	@Override
	public void stop()
	{
		super.stop();
		// Resetting after stopping returns the player to the idle state and clears prepared.
		reset();
	}
}
