/*
 * Serializable class with no members beyond its serialVersionUID.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 
 * 角色授权表实体
 *
 */
public class RoleModuleRelation implements Serializable{

    private static final long serialVersionUID = -8519837155339868422L;
	
}
