/*
 * Carries no state or behaviour; only a serialVersionUID is declared for serialization.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户-模块 关联关系 relation
 *
 */
public class UserModuleRelation implements Serializable {

	private static final long serialVersionUID = 4463101623505958687L;
}
