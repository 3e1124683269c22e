/*
 * Declares a member-less class, so only its type can be checked.
 */
package com.bralanex.aywz.tool.event

class MainOnResume
