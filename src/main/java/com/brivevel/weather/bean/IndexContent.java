/*
 * Title and description text of one life index.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class IndexContent {
    /** 指数标题 */
    public String title;
    /** 描述 */
    public String desc;
}
