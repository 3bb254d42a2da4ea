/*
 * Read access to the source oneof and its GcsSource, shared by the message and its Builder.
 */
package com.google.cloud.translate.v3;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BatchDocumentInputConfigOrBuilder extends MessageLiteOrBuilder {
    GcsSource getGcsSource();

    BatchDocumentInputConfig.SourceCase getSourceCase();
}
