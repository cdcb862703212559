/*
 * Base for stored SQL formulas. It holds table-scoping ids, a uuid that defines equality, an
 * expression name and type, and parameters kept both as a JSON string and as a list of
 * ExpressionParameter. getParameterJson serialises the list. getExpressionParameters rebuilds the
 * list from the JSON by cloning the template parameters of the MysqlExpression that
 * acheiveMysqlExpression selects from expressionType and expressionName. Reading parameters from
 * JSON and setExpressionParameter therefore need expressionType set first. clone copies the
 * parameter list through that same getter.
 */
package com.ibm.conf.domain.table.expression;

import com.ibm.conf.domain.expression.DateExpressionEnum;
import com.ibm.conf.domain.expression.ExpressionParameter;
import com.ibm.conf.domain.expression.MathExpressionEnum;
import com.ibm.conf.domain.expression.MysqlExpression;
import com.ibm.conf.domain.expression.TextExpressionEnum;
import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.domain.table.IbmFtable;
import com.ibm.conf.util.DoMainUtil;
import com.ibm.conf.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sf.json.JSONArray;

public abstract class SqlExpression implements Serializable,Cloneable {

	private static final long serialVersionUID = 2862498887564942363L;
	private Long id;
	private Long parentUserId;
	private Long userId;
	private Long customizedTbId;
	private Long tableIndex;
	private Long tbId;
	private String tableType;
	private Long expressionId;
	private String uuid;
	
	private String parameterJson;
	private List<ExpressionParameter> expressionParameters = new ArrayList<ExpressionParameter>();
	private String expressionName;
	private String expressionType;
	
	public SqlExpression() {
		
	}
	
	public SqlExpression(UUID uuid) {
		this.uuid = uuid.toString();
	}
	
	/**
	 * Copies the owner and table ids from the parent table. expressionName and expressionType stay
	 * null, so set them before reading or setting parameters.
	 */
	public SqlExpression(IbmFtable<? extends IbmFcolumn>  parentObject,UUID uuid) {
		this.uuid = uuid.toString();
		this.userId = parentObject.getUserId();
		this.parentUserId = parentObject.getParentUserId();
		this.tbId = parentObject.getTbId();
		this.tableType = parentObject.getTableType();
		this.tableIndex = parentObject.getTableIndex();
		this.customizedTbId = parentObject.getCustomizedTbId();
	}

	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public Long getParentUserId() {
		return parentUserId;
	}
	public void setParentUserId(Long parentUserId) {
		this.parentUserId = parentUserId;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public Long getCustomizedTbId() {
		return customizedTbId;
	}
	public void setCustomizedTbId(Long customizedTbId) {
		this.customizedTbId = customizedTbId;
	}
	public Long getTableIndex() {
		return tableIndex;
	}
	public void setTableIndex(Long tableIndex) {
		this.tableIndex = tableIndex;
	}
	public Long getTbId() {
		return tbId;
	}
	public void setTbId(Long tbId) {
		this.tbId = tbId;
	}
	public String getTableType() {
		return tableType;
	}
	public void setTableType(String tableType) {
		this.tableType = tableType;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	@Override
	public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;         
        if(!this.getClass().equals(obj.getClass()))
            return false;    
        SqlExpression other = (SqlExpression) obj;
        if(uuid != null && uuid.equals(other.getUuid())) return true;
        return false;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: a null uuid hashes to 0, and such objects equal only themselves.
		return uuid == null ? 0 : uuid.hashCode();
	}

	public String getExpressionName() {
		return expressionName;
	}

	public void setExpressionName(String expressionName) {
		this.expressionName = expressionName;
	}

	public String getExpressionType() {
		return expressionType;
	}

	public void setExpressionType(String expressionType) {
		this.expressionType = expressionType;
	}

	public String getParameterJson() {
		// Rebuilds from the list whenever the list is non-empty, so the list overrides a string
		// passed to setParameterJson. The stored string is kept only while the list is empty, and
		// with neither a list nor a string the result is "[]".
		if (this.parameterJson==null || this.expressionParameters.size()>0) {
			List<Map<String,Object>> parameterMapList = new ArrayList<Map<String,Object>>();
			for (ExpressionParameter parameter:this.expressionParameters) {
				Map<String,Object> map = new HashMap<String, Object>();
				// Only these three properties are written; getExpressionParameters restores the
				// remaining properties from the template.
				map.put("parameterType", parameter.getParameterType());
				map.put("parameterValue", parameter.getParameterValue());
				map.put("parameterSignInExpression", parameter.getParameterSignInExpression());
				parameterMapList.add(map);
			}
			this.parameterJson = JSONArray.fromObject(parameterMapList).toString();
		}
		return parameterJson;
	}

	public void setParameterJson(String parameterJson) {
		this.parameterJson = parameterJson;
	}
	public List<ExpressionParameter> getExpressionParameters() throws Exception {
		// Parses only when the list is empty and a string exists, so the list is built once and
		// later calls return it as it stands.
		if (this.expressionParameters.size()==0 && this.parameterJson!=null) {
			List<Map<String,Object>> expressionParameterList = JsonUtil.readJson2List(parameterJson);
			MysqlExpression mysqlExpression = this.acheiveMysqlExpression();
			// When no template is found, including the sign, column and number types, the JSON is
			// left unparsed and the empty list is returned.
			if (mysqlExpression==null) return expressionParameters;
			Map<String,ExpressionParameter> mysqlExpressionParameters = DoMainUtil.changeDoMainListToMap(mysqlExpression.getExpressionParameters(), "parameterSignInExpression");
			for (Map<String,Object> map:expressionParameterList) {
				String parameterSignInExpression = (String) map.get("parameterSignInExpression");
				// Each saved entry is matched to its template by sign, and the template is cloned
				// so the shared template stays unchanged. A sign that is not in the template makes
				// get return null, and the clone call then throws NullPointerException.
				ExpressionParameter parameter = mysqlExpressionParameters.get(parameterSignInExpression).clone();
				parameter.setParameterType((String)map.get("parameterType"));
				parameter.setParameterValue((String)map.get("parameterValue"));
				this.expressionParameters.add(parameter);
			}
		}
		return expressionParameters;
	}
	
	public void setExpressionParameter(String parameterSignInExpression,String parameterType,String parameterValue) throws Exception {
		// Indexes the current list by sign to decide between updating an existing parameter in
		// place and adding a new one cloned from the template.
		Map<String,ExpressionParameter> mysqlExpressionParameters = DoMainUtil.changeDoMainListToMap(this.expressionParameters, "parameterSignInExpression");
		if (!mysqlExpressionParameters.containsKey(parameterSignInExpression)) {
			// This branch needs a type that has a template; a null result, for example for the
			// sign, column or number types, throws NullPointerException.
			MysqlExpression mysqlExpression = this.acheiveMysqlExpression();
			Map<String,ExpressionParameter> parameterMap = DoMainUtil.changeDoMainListToMap(mysqlExpression.getExpressionParameters(), "parameterSignInExpression");
			ExpressionParameter parameter = parameterMap.get(parameterSignInExpression).clone();
			parameter.setParameterType(parameterType);
			parameter.setParameterValue(parameterValue);
			this.expressionParameters.add(parameter);
		} else {
			ExpressionParameter parameter = mysqlExpressionParameters.get(parameterSignInExpression);
			parameter.setParameterType(parameterType);
			parameter.setParameterValue(parameterValue);
		}
	}
	public void setExpressionParameters(List<ExpressionParameter> expressionParameters) {
		this.expressionParameters = expressionParameters;
	}

	public MysqlExpression acheiveMysqlExpression() throws Exception{
		// Picks the template catalogue by expressionType. The mathematical, text and datetime
		// types look up expressionName, the sign, column and number types return null, and any
		// other type throws. A null type throws NullPointerException.
		if (this.expressionType.equals("mathematical")) {
			return MathExpressionEnum.expressions.get(this.expressionName);
		} else if (this.expressionType.equals("text")) {
			return TextExpressionEnum.expressions.get(this.expressionName);
		} else if (this.expressionType.equals("datetime")) {
			return DateExpressionEnum.expressions.get(this.expressionName);
		} else if (this.expressionType.equals("sign")) {
			return null;
		} else if (this.expressionType.equals("column")) {
			return null;
		} else if (this.expressionType.equals("number")) {
			return null;
		} else {
			throw new Exception("expressionType = ["+this.expressionType+"] is not defined!~");
		}
		
	}

	public Long getExpressionId() {
		return expressionId;
	}

	public void setExpressionId(Long expressionId) {
		this.expressionId = expressionId;
	}
	
	@Override
	public SqlExpression clone() throws CloneNotSupportedException{
		// super.clone shares the parameter list, so the list is replaced with a clone of each
		// parameter. Reading through getExpressionParameters parses any pending JSON string first.
		SqlExpression expression = (SqlExpression) super.clone();
		List<ExpressionParameter> expressionParameters = new ArrayList<ExpressionParameter>();
		try {
			for (ExpressionParameter expressionParameter:this.getExpressionParameters()) {
				expressionParameters.add(expressionParameter.clone());	
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		expression.setExpressionParameters(expressionParameters);
		return expression;
	}
	
}
