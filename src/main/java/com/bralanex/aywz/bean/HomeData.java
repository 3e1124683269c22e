/*
 * Home screen data with read flags and article lists for three sections, banner ads and a count of
 * pending prescription items.
 */
package com.bralanex.aywz.bean;

import java.util.List;

public class HomeData {

    /**
     * 写信息
     * 写血缘
     * 写资讯
     */
    public boolean readGongGao;
    public boolean readXueYuan;
    public boolean readZiXun;

    /** 院长的话列表 */
    public List<Article> xueyuanList;
    /** 资讯 */
    public List<Article> zixunList;
    /** 公告 */
    public List<Article> gonggaoList;
    /** 医啊轮播 */
    public List<Ads> ads;
    /** 未处方请单数 */
    public int wuchufangqingdanshuliang;
}
