/*
 * Empty serializable entity for interface information; only a serial version id.
 */
package com.ibm.conf.domain.api;

import java.io.Serializable;

/**
 * 接口信息实体
 *
 */
public class ApiInfo implements Serializable {

	private static final long serialVersionUID = -4099598320381029629L;

}
