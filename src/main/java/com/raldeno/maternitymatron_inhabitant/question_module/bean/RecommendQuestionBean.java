package com.raldeno.maternitymatron_inhabitant.question_module.bean;

/**
 * @描述 ：热门问题
 */

public class RecommendQuestionBean {
}
