/*
 * Empty serializable entity for analysis models; only a serial version id.
 */
package com.ibm.conf.domain.model;

import java.io.Serializable;

/**
 * 分析模型实体
 *
 */
public class AnalysisModel implements Serializable {

	private static final long serialVersionUID = 693529753849528837L;

}
