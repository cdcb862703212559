/*
 * Empty serializable entity for user configuration; only a serial version id.
 */
package com.ibm.conf.domain.authority;

import java.io.Serializable;

/**
 * 用户配置实体
 *
 */
public class UserConfig implements Serializable {

	private static final long serialVersionUID = -5285810305196545050L;

}
