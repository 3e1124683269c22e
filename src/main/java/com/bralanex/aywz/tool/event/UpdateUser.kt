package com.bralanex.aywz.tool.event

//修改用户信息
class UpdateUser
