/*
 * Declares a holder whose one mutable property can be swapped for a new ConversationState list.
 */
package com.bralanex.aywz.tool.event

import com.bralanex.aywz.bean.ConversationState

class ConversationStateList(var list: List<ConversationState>)
