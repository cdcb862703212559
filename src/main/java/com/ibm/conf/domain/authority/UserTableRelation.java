/*
 * Defines no fields or methods; the serialVersionUID constant is its sole member.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户-数据表 关联权限 relation
 *
 */
public class UserTableRelation implements Serializable {

	private static final long serialVersionUID = -8695345307731474432L;
	
}
