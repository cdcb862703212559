/*
 * Reflection helpers over value objects that follow get/set naming. They turn maps, lists and sets
 * of such objects into one another keyed by a getter, copy chosen properties into fresh instances,
 * merge numeric properties and compute min, max and average of one property over a list. Most
 * helpers build accessor names by capitalising the first letter of a field name and resolve them
 * on the class of the first element, so every element must expose those methods. Some catch
 * reflection failures and return partial, null or zero results, while others declare Exception and
 * let it reach the caller. Serialization-based deep copy, array-list conversion and key-value
 * swapping complete the set.
 */
package com.ibm.conf.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DoMainUtil {
    //日志的配置
    private static Logger logger = Logger.getLogger("supplierLogger");

    /**
     * 将单个vo对象中的集合转换成list
     * @param doMainMap
     * @return
     */
    public static <V> List<V> changeDoMainMapToList(Map<?,V> doMainMap){
        // A null or empty map gives a new empty list; otherwise values are copied in the map's
        // iteration order, so a LinkedHashMap keeps insertion order.
        if(doMainMap==null||doMainMap.size()==0){
            return new ArrayList<>();
        }
        List<V> doMainList = new ArrayList<V>();
        V temp;
        try {
            for (Object o : doMainMap.values()) {
                temp = (V) o;
                doMainList.add(temp);
            }
        }catch (Exception e){

        }
        return doMainList;
    }

    /**
     *     提取list中每个对象指定字段的值
     */
    public static <V> List<V> extractFieldValue(List<?> doMainList,String fieldName) throws Exception {

        if(doMainList==null||doMainList.size()==0){
            return new ArrayList<V>();
        }
        List<V> fieldValueList = new ArrayList<V>();
        V temp;

        // The getter is resolved once from the first element's class and reused, so every element
        // must be that class or a subclass, or invoke throws.
        Class<?> tcClass = doMainList.get(0).getClass();
        //取出属性
        for(Object t:doMainList) {
            // The name is built by uppercasing only the first character, e.g. "status" becomes
            // getStatus; a missing getter throws to the caller, and null results are kept as null
            // entries.
            temp = (V) tcClass.getMethod("get"+fieldName.substring(0,1).toUpperCase()+fieldName.substring(1,fieldName.length())).invoke(t);
            fieldValueList.add(temp);
        }
        return fieldValueList;
    }

    /**
     * 将vo对象的 list转换成Map
     * @param doMainList
     * @param primaryFieldName
     * @return
     */
    public static <K,V> Map<K,V> changeDoMainListToMap(List<?> doMainList,String primaryFieldName){
        // Null or empty input gives a new empty LinkedHashMap, so callers never receive null.
        if(doMainList==null||doMainList.size()==0){
            return new LinkedHashMap<>();
        }
        Map<K,V> doMainMap = new LinkedHashMap<K,V>();

        try {
            V t1 = (V)doMainList.get(0);
            Class<?> demo = Class.forName(t1.getClass().getName());
            K fieldValue;
            for (Object t:doMainList) {
                V t2 = (V)t;
                // The key is the getter result, e.g. "id" calls getId. On equal keys the later
                // element replaces the value, but the entry keeps its first position in the
                // LinkedHashMap.
                fieldValue = (K) demo.getMethod("get"+primaryFieldName.substring(0,1).toUpperCase()+primaryFieldName.substring(1,primaryFieldName.length())).invoke(t2);
                doMainMap.put(fieldValue, (V) t);
            }

        }catch (Exception e){
            // After a failure the map holds only the elements before the failing one, and that
            // partial map is returned.
            logger.error("changeDoMainListToMap error ",e);
        }
        return doMainMap;
    }

    /**
     * 将vo对象的 set转换成Map
     * @param doMainSet
     * @param primaryFieldName
     * @return
     */
    public static <K,V> Map<K,V> changeDoMainListToMap(Set<?> doMainSet,String primaryFieldName){
        if(doMainSet==null||doMainSet.size()==0){
            return new LinkedHashMap<>();
        }
        Map<K,V> doMainMap = new LinkedHashMap<K,V>();

        try {
            Iterator<?> i1 = doMainSet.iterator();
            // The first element only fixes the class; the loop below walks the set again from the
            // start, so the map follows the set's iteration order.
            V t1 = (V) i1.next();
            Class<?> demo = Class.forName(t1.getClass().getName());
            K fieldValue;
            for (Object t:doMainSet) {
                V t2 = (V)t;
                fieldValue = (K) demo.getMethod("get"+primaryFieldName.substring(0,1).toUpperCase()+primaryFieldName.substring(1,primaryFieldName.length())).invoke(t2);
                doMainMap.put(fieldValue, (V) t);
            }

        }catch (Exception e){
            // As in the list overload, a failure returns the entries gathered so far.
            logger.error("changeDoMainListToMap error ",e);
        }
        return doMainMap;
    }

    /**
     * 整合两个map中的内容
     * 将map2的内容整合到map1中
     * @param map1
     * @param map2
     * @param keepArray 需要将map2的按照哪几个字段，整合到map1中
     * @return
     */
    public static <K,V> Map<K,V> integratDoMain(Map<?,?> map1,Map<?,?> map2,String[] keepArray){
        // The result is a new HashMap keyed only by map1's keys; map2 entries without a matching
        // key are dropped.
        Map<K,V> map = new HashMap<K, V>();
        for (Object tem1 : map1.keySet()) {
            K key1 = (K) tem1;
            // value1 is modified in place by the setters below, so the object inside map1 changes
            // as well.
            V value1 = (V) map1.get(key1);
            V value2 = (V) map2.get(key1);
            // Keys absent from map2, or mapped to null there, keep map1's value unchanged.
            if(value2==null){
                map.put(key1,value1);
            }else {
                try {
                    Class<V> demo1 = (Class<V>) Class.forName(value1.getClass().getName());
                    Class<V> demo2 = (Class<V>) Class.forName(value2.getClass().getName());
                    //开始赋值
                    //TODO  属性类型应该是一个复杂的map ：map<String,Map<String,String>>
                    for (String keepField : keepArray) {
                        // keepField is used verbatim after get and set, so it must already be
                        // capitalised, e.g. "Name" for getName/setName. The setter's parameter
                        // type comes from the getter's return type, and passing null as the
                        // argument array means a no-argument lookup and call.
                        Method method = demo1.getMethod("set"+keepField, demo1.getMethod("get"+keepField, null).getReturnType());
                        method.invoke(value1,demo2.getMethod("get"+keepField, null).invoke(value2, null));
                    }
                    map.put(key1,value1);
                }catch (Exception e){
                    logger.error("integratDoMain error ",e);
                    // value1 is still stored after a failure, possibly with only the fields before
                    // the failing one copied from value2.
                    map.put(key1,value1);
                }
            }
        }
        return map;
    }
    /**
     * 整合两个基础数值类型的数据
     * Long  Double  Integer
     * @param object1
     * @param object2
     * @param <T>
     * @return
     */
    public static <T>T integrateData(T object1,T object2){
        // The getters come from object1's class and are also invoked on object2, so both should be
        // the same class. The result needs a public no-argument constructor; if newInstance fails,
        // the outer catch returns null.
        Class<?> demo = object1.getClass();
        Method[] methods = demo.getMethods();
        try {
            T t3 = (T) demo.newInstance();
            for (Method tem : methods) {
                // This matches any public method whose name contains "get", including the
                // inherited getClass, whose Class return type fits none of the branches below.
                if(tem.getName().contains("get")){
                    try {
                        Class<?> returnType = tem.getReturnType();
                        // Branches test substrings of the return type name, so only boxed Integer,
                        // Double and Long and String are handled; primitive properties are
                        // skipped.
                        if(returnType.getName().contains(".Integer")){
                            // The setter is the getter name with get replaced by set, e.g.
                            // getTotal to setTotal; if it is missing, NoSuchMethodException is
                            // caught and that property stays unset.
                            Method setMethod = demo.getMethod("set"+tem.getName().substring(3), returnType);
                            Integer value1 = (Integer) tem.invoke(object1);
                            // Nulls count as zero, e.g. 3 and null give 3 and two nulls give 0.
                            if(value1==null){value1 = 0;}
                            Integer value2 = (Integer) tem.invoke(object2);
                            if(value2==null){value2 = 0;}
                            setMethod.invoke(t3, value1+value2);
                        }
                        if(returnType.getName().contains(".Double")){
                            Method setMethod = demo.getMethod("set"+tem.getName().substring(3), returnType);
                            Double value1 = (Double) tem.invoke(object1);
                            if(value1==null){value1 = 0.0;}
                            Double value2 = (Double) tem.invoke(object2);
                            if(value2==null){value2 =0.0;}
                            setMethod.invoke(t3, value1+value2);
                        }
                        if(returnType.getName().contains(".Long")){
                            Method setMethod = demo.getMethod("set"+tem.getName().substring(3), returnType);
                            Long value1 = (Long) tem.invoke(object1);
                            if(value1==null){value1 = 0l;}
                            Long value2 = (Long) tem.invoke(object2);
                            if(value2==null){value2 = 0l;}
                            setMethod.invoke(t3, value1+value2);
                        }
                        // String properties are copied from object1 only; object2's value is
                        // ignored.
                        if(returnType.getName().contains(".String")){
                            Method setMethod = demo.getMethod("set"+tem.getName().substring(3), returnType);
                            String value1 = (String) tem.invoke(object1);
                            setMethod.invoke(t3, value1);
                        }

                    }catch (NoSuchMethodException e){

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
            return t3;
        }catch (Exception e){
            return null;
        }

    }

    /**
     * 获取最小值
     * String的要转换成 Long|Double|Integer|Timestamp 之一，因为类型的比较方式不一样的
     * @param key
     * @param allData
     * @return
     */
    public static Object getMinValue(String key,List<?> allData){
        // An empty list gives Integer 0, whereas getMaxValue returns Long 0, so the zero's type
        // may differ from the property type.
        if(allData==null||allData.size()==0){
             return 0;
        }
        Class<?> demo = allData.get(0).getClass();
        String methodName = "get"+ ReflectUtil.getMethodName(key);
        try {
            Method method = demo.getMethod(methodName);
            Class<?> r = method.getReturnType();
            Object value;
            // Types are tested in the order Integer, Double, Long, Timestamp; any other return
            // type falls through to null.
            if(r.getName().contains("Integer")){
                Integer x = null;
                for (Object t:allData) {
                    value = method.invoke(t);
                    // x stays null until the first non-null value, and later nulls are skipped.
                    // For [null, 5, null, 3] x becomes 5, then 3, so 3 is returned; an all-null
                    // list gives null.
                    if(x==null){
                        x = (Integer) value;
                    }else {
                        if(value==null){
                            continue;
                        }
                        if(x>(Integer) value){
                            x = (Integer) value;
                        }
                    }
                }
                return x;
            }
            if(r.getName().contains("Double")){
                Double x = null;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(x==null){
                        x = (Double) value;
                    }else {
                        if(value==null){
                            continue;
                        }
                        if(x>(Double) value){
                            x = (Double) value;
                        }
                    }
                }
                return x;
            }
            if(r.getName().contains("Long")){
                Long x = null;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(x==null){
                        x = (Long) value;
                    }else {
                        if(value==null){
                            continue;
                        }
                        if(x>(Long) value){
                            x = (Long) value;
                        }
                    }
                }
                return x;
            }
            if(r.getName().contains("Timestamp")){
                Timestamp x = null;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(x==null){
                        x = (Timestamp) value;
                    }else {
                        if(value==null){
                            continue;
                        }
                        // Timestamps are compared with after(), keeping the earliest instant.
                        if(x.after((Timestamp) value)){
                            x = (Timestamp) value;
                        }
                    }
                }
                return x;
            }
        }catch (Exception e){
            // A reflection failure, such as a missing getter, is printed and the method returns
            // null.
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 获取最大值
     * String的要转换成 Long或者Double之一，因为类型的比较方式不一样的
     * @param key
     * @param allData
     * @return
     */
    public static Object getMaxValue(String key,List<?> allData){
        // An empty list gives Long 0.
        if(allData==null||allData.size()==0){
            return 0l;
        }
        Class<?> demo = allData.get(0).getClass();
        String methodName = "get"+ ReflectUtil.getMethodName(key);
        try {
            Method method = demo.getMethod(methodName);
            Class<?> r = method.getReturnType();
            Object value;
            if(r.getName().contains("Integer")){
                Integer x = null;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(x==null){
                        x = (Integer) value;
                    }else {
                        if(value==null){
                            continue;
                        }
                        // The same scan as getMinValue with the comparison reversed, e.g. [2,
                        // null, 7] gives 7.
                        if(x<(Integer) value){
                            x = (Integer) value;
                        }
                    }
                }
                return x;
            }
            if(r.getName().contains("Double")){
                Double x = null;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(x==null){
                        x = (Double) value;
                    }else {
                        if(value==null){
                            continue;
                        }
                        if(x<(Double) value){
                            x = (Double) value;
                        }
                    }
                }
                return x;
            }
            if(r.getName().contains("Long")){
                Long x = null;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(x==null){
                        x = (Long) value;
                    }else {
                        if(value==null){
                            continue;
                        }
                        if(x<(Long) value){
                            x = (Long) value;
                        }
                    }
                }
                return x;
            }
            if(r.getName().contains("Timestamp")){
                Timestamp x = null;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(x==null){
                        x = (Timestamp) value;
                    }else {
                        if(value==null){
                            continue;
                        }
                        // before() keeps the latest instant.
                        if(x.before((Timestamp) value)){
                            x = (Timestamp) value;
                        }
                    }
                }
                return x;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 求平均值，空值不计入
     * Timestamp需要特殊处理，暂时不支持平均数的计算
     * @param key
     * @param allData
     * @return
     */
    public static Object getAvgValue(String key,List<?> allData){
        // An empty list gives Integer 0; Timestamp and other unhandled types reach the final null.
        if(allData==null||allData.size()==0){
            return 0;
        }
        Class<?> demo = allData.get(0).getClass();
        String methodName = "get"+ ReflectUtil.getMethodName(key);
        try {
            Method method = demo.getMethod(methodName);
            Class<?> r = method.getReturnType();
            Object value;
            if(r.getName().contains("Integer")){
                Integer x = 0;
                int count = 0;
                for (Object t:allData) {
                    value = method.invoke(t);
                    // Nulls are left out of both the sum and the count, e.g. [4, null, 6] gives
                    // 10/2 = 5.
                    if(value==null){
                        continue;
                    }
                    x = x + (Integer)value;
                    count++;
                }
                // Integer and Long averages use integer division and truncate, e.g. [1, 2] gives
                // 3/2 = 1, where the Double branch would give 1.5.
                return x/count;
            }
            if(r.getName().contains("Double")){
                Double x = 0.0;
                int count = 0;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(value==null){
                        continue;
                    }
                    x = x + (Double)value;
                    count++;
                }
                return x/count;
            }
            if(r.getName().contains("Long")){
                Long x = 0l;
                int count = 0;
                for (Object t:allData) {
                    value = method.invoke(t);
                    if(value==null){
                        continue;
                    }
                    x = x + (Long)value;
                    count++;
                }
                return x/count;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 深度拷贝List
     * @param src
     * @param <T>
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        // The whole list is serialized to a byte array and read back, so the result shares no
        // objects with src. The list and every element must implement Serializable, or
        // NotSerializableException reaches the caller.
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * 将数组转换成集合
     * @param list
     * @return
     */
    public static List<String> changeArrToList(String[] list){
        // Null or empty input gives a new empty list; otherwise a new ArrayList holds the
        // elements, separate from the array.
        List<String> reList = new ArrayList<>();
        if (list == null || list.length == 0) {
            return  reList;

        }
        for (String val: list) {
            reList.add(val);
        }

        return reList;
    }

    /**
     * 如果 casechain 中只用到几个字段，那么可以使用这个
     * @param allData
     * @param usedKeys
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T>  List<T> keepUsedValues(List<T> allData,String[] usedKeys) throws Exception {
        if (allData == null || allData.size() == 0) {
            // Null or empty input returns the same reference, not a copy.
            return allData;
        }
        //根据第一个数据获取类型
        Class <T> demo = (Class <T>) allData.get(0).getClass();
        List<T> usedData = new ArrayList<>();
        Method getMethod;
        Method setMethod;
        for (T t:allData) {
            // Each copy is built with the element's own no-argument constructor, so properties not
            // listed in usedKeys keep that constructor's defaults.
            T newVo = (T) t.getClass().newInstance();
            for (String key: usedKeys) {
                try {
                    // The getter is tried as getX and then as isX for boolean properties, e.g.
                    // "active" tries getActive then isActive; if neither exists, the second lookup
                    // throws to the caller.
                    getMethod = demo.getMethod("get"+key.substring(0,1).toUpperCase()+key.substring(1));
                } catch (Exception e) {
                    getMethod = demo.getMethod("is"+key.substring(0,1).toUpperCase()+key.substring(1));
                }
                // A missing setter or failed call is swallowed, leaving that property at its
                // default in the copy.
                try {
                    setMethod = demo.getMethod("set"+key.substring(0,1).toUpperCase()+key.substring(1),getMethod.getReturnType());
                    setMethod.invoke(newVo,getMethod.invoke(t));
                }catch (Exception e){
                }

            }
            usedData.add(newVo);
        }
        return  usedData;
    }

    /**
     * 如果 casechain 中只用到几个字段，那么可以使用这个
     * @param allData
     * @param usedKeys
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T>  T keepUsedValues(T allData,String[] usedKeys) throws Exception {
        if (allData == null) {
            // null is returned as given.
            return allData;
        }
        Class <T> demo = (Class <T>) allData.getClass();
        T newVo = (T) allData.getClass().newInstance();
        Method getMethod;
        Method setMethod;
        for (String key: usedKeys) {
            // Unlike the list overload, there is no is-prefix fallback, and missing accessors or
            // failed calls throw to the caller.
            getMethod = demo.getMethod("get"+key.substring(0,1).toUpperCase()+key.substring(1));
            setMethod = demo.getMethod("set"+key.substring(0,1).toUpperCase()+key.substring(1),getMethod.getReturnType());
            setMethod.invoke(newVo,getMethod.invoke(allData));
        }
        return  newVo;
    }

    /**
     * 交换map中的key，value
     * @param map
     * @return
     */
    public static <V,K> Map<V,K> exchangeMapKeyValue(Map<K,V> map){
        // Values become keys. Where several keys share a value, the key visited last in the source
        // map's iteration order wins, e.g. {a=1, b=1} yields one entry for 1.
        Map<V,K> map2 = new HashMap<>();
        for (K k:map.keySet()) {
            map2.put(map.get(k),k);
        }
        return map2;
    }

    /**
     * 整合两个数字
     * Integer Long Double
     * 相同类型
     * @return
     * @throws Exception
     */
    public static Object integrate(Object value1,Object value2) throws Exception {
        // Two nulls give Integer 0, and a single null returns the other value unchanged.
        if(value1==null&&value2==null){
            return 0;
        }
        if(value1==null){
            return value2;
        }
        if(value2==null){
            return value1;
        }
        // The type is chosen by value1's exact class and value2 is cast to it, e.g. 2L and 3L give
        // 5L. A value2 of another class, such as an Integer, throws ClassCastException; the
        // message below is raised only when value1 is none of the three types.
        if(value1.getClass().equals(Long.class)){
            return (Long)value1+(Long)value2;
        }
        if(value1.getClass().equals(Double.class)){
            return (Double)value1+(Double)value2;
        }
        if(value1.getClass().equals(Integer.class)){
            return  (Integer)value1+(Integer)value2;
        }
        throw new Exception("两个数据类型不一致");
    }


    /**
     * Copies elements by index into the caller's array, which must be at least list.size() long or
     * ArrayIndexOutOfBoundsException is thrown; slots past the list stay untouched.
     */
    public static <T> void changeListToArray(List<T> list,T[] array){
        T temp;
        for(int i=0;i<list.size();i++){
            temp = list.get(i);
            array[i]=temp;
        }
    }
}
