/*
 * Empty serializable class that holds nothing but its fixed serialVersionUID constant.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 角色-数据表 关联权限 relation
 *
 */
public class RoleTableRelation implements Serializable {

	private static final long serialVersionUID = 7703401458790130954L;
}
