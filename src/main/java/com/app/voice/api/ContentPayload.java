package com.app.voice.api;

/** Marks a body that can be published. */
public interface ContentPayload {
}
