/*
 * Static helpers that parse key=value pairs into a map, convert text to a boxed value named by a
 * type string, and build random alphanumeric strings.
 */
package com.ibm.conf.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class StringUtil {
	
	
	/**
	 * splitSign is a regular expression, as String.split expects: "a=1;b=2" with ";" gives {a=1,
	 * b=2}. Pairs without "=" are skipped, text after a second "=" is dropped, and a repeated key
	 * keeps its last value. When befStrIsKey is false, key and value are swapped.
	 */
	public static Map<String,String> getMap(String value,boolean befStrIsKey,String splitSign){
		
		Map<String,String> map = new HashMap<>();
		
		if(value == null || value.trim().equals( "" )){
			return map;
		}
		
		String[] arr1 = value.split( splitSign );
		
		for(String str : arr1){
			String[] arr2 = str.split( "=" );
			if(arr2.length >= 2){
				if(befStrIsKey){
					map.put( arr2[0], arr2[1] );
				}else{
					map.put( arr2[1], arr2[0] );
				}
				
			}
		}
		
		return map;
		
	}
	
	/**
	 * Unknown types and parse failures return the input string, so callers may get a String
	 * instead of a number. Boolean.valueOf gives false for anything but "true", ignoring case.
	 */
	public static  Object getValueByType(String value,String fieldType){
		
		try{
			if( "Long".equals( fieldType )){
				return Long.valueOf( value );
			}else if("Integer".equals( fieldType )){
				return Integer.valueOf( value ); 
			}else if("Double".equals( fieldType )){
				return Double.valueOf( value );
			}else if("Boolean".equals( fieldType )){
				return Boolean.valueOf( value );
			}else{
				return value;
			}
		}catch(Exception e){
			return value;
		}
		
		
	}

	/**
	 * @category 获取指定长度的随机字符串
	 * @param length
	 * @return
	 */
	public static String getRandomString(int length){
		//定义一个字符串（A-Z，a-z，0-9）即62位；
		String str="abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		//由Random生成随机数
		Random random=new Random();
		StringBuffer sb=new StringBuffer();
		//长度为几就循环几次
		for(int i=0; i<length; ++i){
		  //产生0-61的数字
		  int number=random.nextInt(str.length());
		  //将产生的数字通过length次承载到sb中
		  sb.append(str.charAt(number));
		}
		//将承载的字符转换成字符串
		return sb.toString();
	}

}
