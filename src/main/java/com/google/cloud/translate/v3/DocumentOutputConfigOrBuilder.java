package com.google.cloud.translate.v3;

public interface DocumentOutputConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return The Cloud Storage destination, or its default instance when not set.
   */
  com.google.cloud.translate.v3.GcsDestination getGcsDestination();

  /**
   * @return The mimeType.
   */
  java.lang.String getMimeType();
  /**
   * @return The bytes for mimeType.
   */
  com.google.protobuf.ByteString
      getMimeTypeBytes();

  /**
   * Tells which member of the destination oneof is set; DESTINATION_NOT_SET means none is.
   */
  com.google.cloud.translate.v3.DocumentOutputConfig.DestinationCase getDestinationCase();
}
