// Stand-in for Koin's log Level (DEBUG, INFO, ERROR, NONE).
package ch;

public enum b_2 {
    DEBUG, INFO, ERROR, NONE
}
