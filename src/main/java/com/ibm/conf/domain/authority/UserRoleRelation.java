/*
 * Serializable type whose only member is the serialVersionUID constant.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户-角色 关联关系 relation
 *
 */
public class UserRoleRelation implements Serializable {

	private static final long serialVersionUID = 5750514756228723618L;
}
