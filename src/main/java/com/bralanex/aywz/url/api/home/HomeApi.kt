/*
 * Holds the relative endpoint paths for home-screen requests as compile-time constants, so
 * HomeInterface's Retrofit annotations can use them.
 */
package com.bralanex.aywz.url.api.home

class HomeApi {
    companion object {
        const val main = "api/doctor/main"
        const val detailList = "api/doctor/detailList"
        const val listDetail = "api/doctor/ListDetail"
        const val article = "api/article"
        const val articleGglb = "api/article/gglb"
        const val groupSend = "api/doctor/groupSend"
        const val groupSendRecord = "api/doctor/groupSendRecord"
    }


}
