/*
 * Holds relative request paths as compile-time string constants in the interface's companion
 * object, so they can be read without an instance and used inside annotations. The doctor paths
 * sit under api/doctor and the article paths under api/article.
 */
package com.bralanex.aywz.url.api

interface CommonApi {
    companion object {
        //医生
        const val QualificationCert = "api/doctor/QualificationCert" //医师资质认证
        const val quickReplyList = "api/doctor/quickReplyList" //查询常用语
        const val delQuickReply = "api/doctor/delQuickReply" //删除一个常用语
        const val batDelQuickReply = "api/doctor/batDelQuickReply" //批量删除模板
        const val addQuickReply = "api/doctor/addQuickReply" //新增快捷回复
        //文章
        const val articleDetail = "api/article/detail" //文章详情
        const val collectArticle = "api/article/collectArticle" //收藏文章
        const val concelCollect = "api/article/concelCollect" //取消收藏文章
    }
}
