/*
 * Declares an empty class; instances hold no data and differ only by type.
 */
package com.bralanex.aywz.tool.event

class UpdatePrescription
