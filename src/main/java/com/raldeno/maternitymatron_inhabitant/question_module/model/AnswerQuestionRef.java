/*
 * Holds a pair of string identifiers, one for an answer and one for a question, with plain getters
 * and setters; both stay null until set.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.model;

/**
 * 回答问题
 */
public class AnswerQuestionRef {

	private String answerId;

	private String questionId;

	public String getAnswerId() {
		return answerId;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

}
