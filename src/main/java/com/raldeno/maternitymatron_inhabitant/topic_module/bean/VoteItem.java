/*
 * Holds one vote option with its counts, rank, the viewer's vote flag, its attached images and its
 * message entries. Each field is reached by a getter and setter that only reads or writes it. As a
 * Serializable subclass of JsonHelper, it carries both lists with it when serialized.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.bean;

import com.cyrevo.framework.JsonHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class VoteItem extends JsonHelper implements Serializable{
	private String ctvTitle;//投票标题
	private String ctvContent;//String 投票内容
	private String ctvId;//string 投票选项ID
	/**
	 * Vote count, ranking and order are Strings, so sorting options by them as text puts "10"
	 * before "9"; parse them with Integer.parseInt first to compare them as numbers.
	 */
	private String ctvVoteCount;//string 投票选项投票总数
	private String ctvRanking;//string 该票在票组排名
	private String ctvOrder;//string 该票组排名前几名
	/**
	 * Holds its 0/1 value as a String, so compare it with "1".equals(hasVote), which is false for
	 * null.
	 */
	private String hasVote;//string 是否投票(0还没投票 1已经投票)
	private String messageCount;//string 该条留言板信息数
	private ArrayList<Image> imageList;
	/**
	 * Both lists are stored and returned by reference, so changes made through a getter's result
	 * alter this object, and their elements must be serializable for the bean to serialize.
	 */
	private ArrayList<MessageEntity> messageEntityList;

	public String getCtvTitle() {
		return ctvTitle;
	}

	public void setCtvTitle(String ctvTitle) {
		this.ctvTitle = ctvTitle;
	}

	public String getCtvContent() {
		return ctvContent;
	}

	public void setCtvContent(String ctvContent) {
		this.ctvContent = ctvContent;
	}

	public String getCtvId() {
		return ctvId;
	}

	public void setCtvId(String ctvId) {
		this.ctvId = ctvId;
	}

	public String getCtvVoteCount() {
		return ctvVoteCount;
	}

	public void setCtvVoteCount(String ctvVoteCount) {
		this.ctvVoteCount = ctvVoteCount;
	}

	public String getCtvRanking() {
		return ctvRanking;
	}

	public void setCtvRanking(String ctvRanking) {
		this.ctvRanking = ctvRanking;
	}

	public String getCtvOrder() {
		return ctvOrder;
	}

	public void setCtvOrder(String ctvOrder) {
		this.ctvOrder = ctvOrder;
	}

	public String getHasVote() {
		return hasVote;
	}

	public void setHasVote(String hasVote) {
		this.hasVote = hasVote;
	}

	public String getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(String messageCount) {
		this.messageCount = messageCount;
	}

	public ArrayList<Image> getImageList() {
		return imageList;
	}

	public void setImageList(ArrayList<Image> imageList) {
		this.imageList = imageList;
	}

	public ArrayList<MessageEntity> getMessageEntityList() {
		return messageEntityList;
	}

	public void setMessageEntityList(ArrayList<MessageEntity> messageEntityList) {
		this.messageEntityList = messageEntityList;
	}
}
