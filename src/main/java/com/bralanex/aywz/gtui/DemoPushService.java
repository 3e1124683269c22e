/*
 * Subclasses the igexin SDK PushService without adding or overriding any behaviour.
 */
package com.bralanex.aywz.gtui;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {
}
