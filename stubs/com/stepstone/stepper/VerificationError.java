// Stand-in for the Android Material Stepper library (not served by any registry), written from this project's callers.
package com.stepstone.stepper;

/** Why a Step refused to let the stepper move on. */
public class VerificationError {
}
