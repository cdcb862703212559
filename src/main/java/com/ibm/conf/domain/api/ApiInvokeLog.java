/*
 * Empty serializable entity for interface call logs; only a serial version id.
 */
package com.ibm.conf.domain.api;

import java.io.Serializable;

/**
 * 接口调用日志实体
 *
 */
public class ApiInvokeLog implements Serializable {

	private static final long serialVersionUID = 5585859678507964203L;

}
