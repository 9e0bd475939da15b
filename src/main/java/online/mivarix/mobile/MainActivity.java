/*
 * Runs the app entirely through Capacitor's inherited BridgeActivity, adding no behaviour.
 */
package online.mivarix.mobile;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
