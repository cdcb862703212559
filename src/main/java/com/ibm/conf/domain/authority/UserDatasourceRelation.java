/*
 * Serializable class with no fields or methods beyond its serialVersionUID constant.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户-数据源 关联关系 relation
 *
 */
public class UserDatasourceRelation implements Serializable {

	private static final long serialVersionUID = -5367545496621766087L;

}
