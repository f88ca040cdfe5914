/*
 * Empty event that ExerciseStatusManager posts each time the exercise-fetched flag is set.
 */
package com.pelvavex.student.app.event;

public class ExerciseFetchedEvent {
}
