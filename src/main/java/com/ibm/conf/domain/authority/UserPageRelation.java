/*
 * Empty serializable entity for user-page relations; only a serial version id.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户-页面 关联关系 relation
 *
 */
public class UserPageRelation implements Serializable {

	private static final long serialVersionUID = 4346481917017161496L;

}
