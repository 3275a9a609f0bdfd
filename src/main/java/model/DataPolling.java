package model;

/**
 * The polling state that the gauge, freeze-frame and logging screens declare a field of; none of
 * them reads or sets anything on it.
 */
public class DataPolling {
}
