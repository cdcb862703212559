/*
 * Declares a serializable class whose only member is its serialVersionUID.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 
 * 角色授权表实体
 *
 */
public class RoleDatasourceRelation implements Serializable{

    private static final long serialVersionUID = 4486088950095338072L;
	
}
