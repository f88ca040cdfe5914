package com.pelvavex.student.app;

/**
 * Marks a class that opens or answers the exercise popups. It declares no callbacks; the
 * implementers handle their clicks through their own listeners.
 */
public interface PopupActionListener {
}
