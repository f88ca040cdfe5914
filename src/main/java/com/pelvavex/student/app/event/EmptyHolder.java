/*
 * Empty marker class that carries no data.
 */
package com.pelvavex.student.app.event;

public class EmptyHolder {
}
