/*
 * Column type for file-backed tables: it reports the file table type to the shared column logic,
 * and clone returns this subtype through the parent's clone.
 */
package com.ibm.conf.domain.table.file;

import com.ibm.conf.domain.table.IbmFcolumn;
import com.ibm.conf.util.SqlConstant;

public class IbmFileColumn extends IbmFcolumn {

    private static final long serialVersionUID = 9057163074262262347L;
    public static String      prefix           = "33";

    @Override
    public String getTableType() {
        return SqlConstant.tableType_file;
    }

    @Override
    public IbmFileColumn clone() throws CloneNotSupportedException {
        return (IbmFileColumn) super.clone();
    }
}
