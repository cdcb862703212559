/*
 * Empty serializable entity for user logs; only a serial version id.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户日志实体
 *
 */
public class UserLog implements Serializable {

	private static final long serialVersionUID = -3294869443234358602L;

}
