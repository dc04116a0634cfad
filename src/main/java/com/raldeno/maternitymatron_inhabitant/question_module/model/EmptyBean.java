package com.raldeno.maternitymatron_inhabitant.question_module.model;

/**
 * 空实体类
 */
public class EmptyBean {
}
