/*
 * Empty serializable entity for user-page sharing relations; only a serial version id.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户-页面 分享关系 relation
 *
 */
public class IbmUserPageRelation implements Serializable {

	private static final long serialVersionUID = -6420964358344354494L;

}
