/*
 * Empty event that ExerciseStatusManager posts each time the entrance-complete flag is set.
 */
package com.pelvavex.student.app.event;

public class EntranceCompleteEvent {
}
