package com.talsano.surveys.presentation.base;

/**
 * The host of the survey screens, which shows their errors.
 */
public interface ErrorDisplayer {
}
