/*
 * Serializable class declaring nothing but a serialVersionUID.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户页面角色关系表实体
 *
 */
public class RolePageRelation implements Serializable{

    private static final long serialVersionUID = 2478352934649422612L;
}
