package com.bralanex.aywz.tool.event

//修改分组
class UpdateGroup
