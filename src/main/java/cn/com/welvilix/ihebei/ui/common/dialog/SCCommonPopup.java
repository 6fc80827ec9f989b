/*
 * Declares the SCCommonPopup class, which has no fields or methods.
 */
package cn.com.welvilix.ihebei.ui.common.dialog;

public class SCCommonPopup {
}
