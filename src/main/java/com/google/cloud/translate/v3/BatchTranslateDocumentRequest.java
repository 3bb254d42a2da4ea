/*
 * Holds a batch document translation request as an immutable protobuf lite message with eight
 * fields: two strings, a list of strings, a list of input config messages, an optional output
 * config message and three string-keyed maps. The message's private mutators are called only from
 * the nested Builder, which runs copyOnWrite before each change so that the frozen
 * DEFAULT_INSTANCE and any message already returned by build() are never altered. writeTo and
 * getSerializedSize walk the fields in ascending field-number order and must agree byte for byte,
 * and the MERGE_FROM_STREAM branch of dynamicMethod reads the same tags back. Collection fields
 * start as shared empty values, are copied to mutable ones on first write, and are frozen again by
 * MAKE_IMMUTABLE.
 */
package com.google.cloud.translate.v3;

import com.google.protobuf.Parser;

/**
 * The BatchTranslateDocument request.
 */
public final class BatchTranslateDocumentRequest
    extends com.google.protobuf.GeneratedMessageLite<
        BatchTranslateDocumentRequest, BatchTranslateDocumentRequest.Builder>
    implements
    BatchTranslateDocumentRequestOrBuilder {
  /**
   * Private so that instances come only from the static initializer, the NEW_MUTABLE_INSTANCE case
   * of dynamicMethod and parsing; callers go through newBuilder. Every field starts at its empty
   * value: empty strings, shared empty lists and maps, and a null output config.
   */
  private BatchTranslateDocumentRequest() {}

  /**
   * In the code shown, this is touched only by the merge branch of VISIT, which ORs in the other
   * message's bits.
   */
  private int bitField0_;

  public static final int PARENT_FIELD_NUMBER = 1;
  /**
   * Never null, because the setters reject null and clearParent restores the default instance's
   * value. An empty string is treated as unset: writeTo and getSerializedSize skip it, so it does
   * not appear on the wire.
   */
  private java.lang.String parent_ = "";
  /**
   * <code>string parent = 1;</code>
   *
   * @return The parent.
   */
  @java.lang.Override
  public java.lang.String getParent() {
    // Returns the stored String itself; Java strings are immutable, so no copy is needed.
    return parent_;
  }
  /**
   * <code>string parent = 1;</code>
   *
   * @return The bytes for parent.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getParentBytes() {
    // Builds a new ByteString on every call by UTF-8 encoding the field, so the byte count can
    // exceed the character count. For example, two ASCII characters give 2 bytes, but each
    // character outside ASCII takes 2 to 4 bytes.
    return com.google.protobuf.ByteString.copyFromUtf8(parent_);
  }
  /**
   * <code>string parent = 1;</code>
   *
   * @param value The parent to set.
   */
  private void setParent(java.lang.String value) {
    // Null is rejected here so that parent_ keeps the never-null rule that writeTo and
    // getSerializedSize rely on when they call isEmpty.
    if (value == null) {
      throw new NullPointerException();
    }
    parent_ = value;
  }
  /**
   * <code>string parent = 1;</code>
   */
  private void clearParent() {
    // Copies the value from the frozen default instance instead of using a literal, so a cleared
    // field compares equal to a never-set one.
    parent_ = getDefaultInstance().getParent();
  }
  /**
   * <code>string parent = 1;</code>
   *
   * @param value The bytes for parent to set.
   */
  private void setParentBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // checkByteStringIsUtf8 throws IllegalArgumentException on malformed UTF-8 before the
    // assignment, so a rejected call leaves the previous parent_ in place.
    checkByteStringIsUtf8(value);
    parent_ = value.toStringUtf8();
  }

  public static final int SOURCE_LANGUAGE_CODE_FIELD_NUMBER = 2;
  /**
   * Follows the same rules as parent_: never null, empty means unset, and empty values are left
   * off the wire.
   */
  private java.lang.String sourceLanguageCode_ = "";
  /**
   * <code>string source_language_code = 2;</code>
   *
   * @return The sourceLanguageCode.
   */
  @java.lang.Override
  public java.lang.String getSourceLanguageCode() {
    return sourceLanguageCode_;
  }
  /**
   * <code>string source_language_code = 2;</code>
   *
   * @return The bytes for sourceLanguageCode.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getSourceLanguageCodeBytes() {
    // Encodes the value again on each call, the same way getParentBytes does.
    return com.google.protobuf.ByteString.copyFromUtf8(sourceLanguageCode_);
  }
  /**
   * <code>string source_language_code = 2;</code>
   *
   * @param value The sourceLanguageCode to set.
   */
  private void setSourceLanguageCode(java.lang.String value) {
    // The null check keeps sourceLanguageCode_ non-null for the isEmpty checks in serialization
    // and in VISIT.
    if (value == null) {
      throw new NullPointerException();
    }
    sourceLanguageCode_ = value;
  }
  /**
   * <code>string source_language_code = 2;</code>
   */
  private void clearSourceLanguageCode() {
    // Resets the field to the default instance's value, which writeTo then skips as unset.
    sourceLanguageCode_ = getDefaultInstance().getSourceLanguageCode();
  }
  /**
   * <code>string source_language_code = 2;</code>
   *
   * @param value The bytes for sourceLanguageCode to set.
   */
  private void setSourceLanguageCodeBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The UTF-8 check runs before the assignment, so invalid bytes leave the old value in place.
    checkByteStringIsUtf8(value);
    sourceLanguageCode_ = value.toStringUtf8();
  }

  public static final int TARGET_LANGUAGE_CODES_FIELD_NUMBER = 3;
  /**
   * Starts as the library's shared empty list, which is not modifiable. Each mutator calls
   * ensureTargetLanguageCodesIsMutable first, and MAKE_IMMUTABLE freezes the list again once a
   * message is built. Empty strings inside the list are kept and are still serialized.
   */
  private com.google.protobuf.Internal.ProtobufList<java.lang.String> targetLanguageCodes_ =
      emptyProtobufList();
  /**
   * <code>repeated string target_language_codes = 3;</code>
   *
   * @return A list containing the targetLanguageCodes.
   */
  @java.lang.Override
  public java.util.List<java.lang.String> getTargetLanguageCodesList() {
    // Returns the backing list itself. On a built message MAKE_IMMUTABLE has frozen it, so callers
    // cannot change it through this reference; the Builder's getter also wraps it read-only.
    return targetLanguageCodes_;
  }
  /**
   * <code>repeated string target_language_codes = 3;</code>
   *
   * @return The count of targetLanguageCodes.
   */
  @java.lang.Override
  public int getTargetLanguageCodesCount() {
    return targetLanguageCodes_.size();
  }
  /**
   * <code>repeated string target_language_codes = 3;</code>
   *
   * @param index The index of the element to return.
   * @return The targetLanguageCodes at the given index.
   */
  @java.lang.Override
  public java.lang.String getTargetLanguageCodes(int index) {
    // An index outside 0..size-1 makes the list throw IndexOutOfBoundsException; no bounds check
    // is done here.
    return targetLanguageCodes_.get(index);
  }
  /**
   * <code>repeated string target_language_codes = 3;</code>
   *
   * @param index The index of the value to return.
   * @return The bytes of the targetLanguageCodes at the given index.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getTargetLanguageCodesBytes(int index) {
    // Encodes the chosen element on each call, like getParentBytes.
    return com.google.protobuf.ByteString.copyFromUtf8(targetLanguageCodes_.get(index));
  }

  /**
   * Implements copy-on-write for the list. It replaces the list with a mutable copy only when the
   * current one cannot be modified, which is the case for the shared empty list or a list frozen
   * by MAKE_IMMUTABLE. Later calls reuse that copy. For example, if the list was frozen holding
   * two codes, the first add copies both into a new list and then appends the third.
   */
  private void ensureTargetLanguageCodesIsMutable() {
    if (!targetLanguageCodes_.isModifiable()) {
      targetLanguageCodes_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(targetLanguageCodes_);
    }
  }
  /**
   * <code>repeated string target_language_codes = 3;</code>
   *
   * @param index The index to set the value at.
   * @param value The targetLanguageCodes to set.
   */
  private void setTargetLanguageCodes(int index, java.lang.String value) {
    // The null check comes before the copy, so a rejected value triggers no copy and changes
    // nothing.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTargetLanguageCodesIsMutable();
    // set replaces an existing slot and does not grow the list; an index equal to size throws
    // instead of appending.
    targetLanguageCodes_.set(index, value);
  }
  /**
   * <code>repeated string target_language_codes = 3;</code>
   *
   * @param value The targetLanguageCodes to add.
   */
  private void addTargetLanguageCodes(java.lang.String value) {
    // The null check comes first, for the same reason as in setTargetLanguageCodes.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTargetLanguageCodesIsMutable();
    targetLanguageCodes_.add(value);
  }
  /**
   * <code>repeated string target_language_codes = 3;</code>
   *
   * @param values The targetLanguageCodes to add.
   */
  private void addAllTargetLanguageCodes(java.lang.Iterable<java.lang.String> values) {
    // AbstractMessageLite.addAll appends the elements in iteration order. Unlike the single-value
    // adders, this method does no null check on values itself.
    ensureTargetLanguageCodesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(values, targetLanguageCodes_);
  }
  /**
   * <code>repeated string target_language_codes = 3;</code>
   */
  private void clearTargetLanguageCodes() {
    // Swaps in the shared empty list instead of clearing in place, so a frozen list held by
    // another message is left untouched; the next add makes a fresh mutable copy.
    targetLanguageCodes_ = emptyProtobufList();
  }
  /**
   * <code>repeated string target_language_codes = 3;</code>
   *
   * @param value The bytes of the targetLanguageCodes to add.
   */
  private void addTargetLanguageCodesBytes(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // The bytes are checked before ensureTargetLanguageCodesIsMutable, so invalid UTF-8 neither
    // copies nor appends anything.
    checkByteStringIsUtf8(value);
    ensureTargetLanguageCodesIsMutable();
    targetLanguageCodes_.add(value.toStringUtf8());
  }

  public static final int INPUT_CONFIGS_FIELD_NUMBER = 4;
  /**
   * Follows the same copy-on-write life cycle as targetLanguageCodes_, but holds message values;
   * writeTo emits one field-4 record per element.
   */
  private com.google.protobuf.Internal.ProtobufList<BatchDocumentInputConfig> inputConfigs_ =
      emptyProtobufList();
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  @java.lang.Override
  public java.util.List<BatchDocumentInputConfig> getInputConfigsList() {
    return inputConfigs_;
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  public java.util.List<? extends BatchDocumentInputConfigOrBuilder>
      getInputConfigsOrBuilderList() {
    // Returns the same list as getInputConfigsList, viewed through the wider OrBuilder element
    // type; no copy is made.
    return inputConfigs_;
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  @java.lang.Override
  public int getInputConfigsCount() {
    return inputConfigs_.size();
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  @java.lang.Override
  public BatchDocumentInputConfig getInputConfigs(int index) {
    return inputConfigs_.get(index);
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  public BatchDocumentInputConfigOrBuilder getInputConfigsOrBuilder(int index) {
    // Returns the same element as getInputConfigs(index), typed as the OrBuilder interface.
    return inputConfigs_.get(index);
  }

  /**
   * Copies the list only when it is not modifiable, the same rule as
   * ensureTargetLanguageCodesIsMutable.
   */
  private void ensureInputConfigsIsMutable() {
    if (!inputConfigs_.isModifiable()) {
      inputConfigs_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(inputConfigs_);
    }
  }

  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void setInputConfigs(int index, BatchDocumentInputConfig value) {
    // Null is rejected before any copy, so a failed call leaves the list as it was.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureInputConfigsIsMutable();
    inputConfigs_.set(index, value);
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void setInputConfigs(int index, BatchDocumentInputConfig.Builder builderForValue) {
    // The builder is built right away, so later changes to builderForValue do not reach this list.
    // A null builder fails with NullPointerException at the build() call, after the list may
    // already have been copied.
    ensureInputConfigsIsMutable();
    inputConfigs_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void addInputConfigs(BatchDocumentInputConfig value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureInputConfigsIsMutable();
    // Appends at the end; the position also decides the order in which writeTo emits field-4
    // records.
    inputConfigs_.add(value);
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void addInputConfigs(int index, BatchDocumentInputConfig value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureInputConfigsIsMutable();
    // Inserting at index shifts that element and later ones up by one. An index equal to size
    // appends; a larger index throws IndexOutOfBoundsException.
    inputConfigs_.add(index, value);
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void addInputConfigs(BatchDocumentInputConfig.Builder builderForValue) {
    ensureInputConfigsIsMutable();
    // Builds the sub-message once at call time and stores that snapshot.
    inputConfigs_.add(builderForValue.build());
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void addInputConfigs(int index, BatchDocumentInputConfig.Builder builderForValue) {
    ensureInputConfigsIsMutable();
    // Builds the sub-message, then inserts it with the same index rules as addInputConfigs(int,
    // value).
    inputConfigs_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void addAllInputConfigs(java.lang.Iterable<? extends BatchDocumentInputConfig> values) {
    ensureInputConfigsIsMutable();
    // Appends in iteration order through the library helper; this method does no null check of its
    // own.
    com.google.protobuf.AbstractMessageLite.addAll(values, inputConfigs_);
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void clearInputConfigs() {
    // Replaces the list with the shared empty list instead of clearing it, so any frozen list
    // another message holds stays intact.
    inputConfigs_ = emptyProtobufList();
  }
  /**
   * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
   */
  private void removeInputConfigs(int index) {
    ensureInputConfigsIsMutable();
    // Removes by position and shifts later elements down by one; an out-of-range index throws from
    // the list.
    inputConfigs_.remove(index);
  }

  public static final int OUTPUT_CONFIG_FIELD_NUMBER = 5;
  /**
   * Unlike the string fields, presence is tracked here: null means unset, and writeTo emits field
   * 5 only when this is non-null, even if the value equals the default message.
   */
  private BatchDocumentOutputConfig outputConfig_;
  /**
   * <code>BatchDocumentOutputConfig output_config = 5;</code>
   *
   * @return Whether the outputConfig field is set.
   */
  @java.lang.Override
  public boolean hasOutputConfig() {
    // This is the only accessor that tells an unset field from one set to the default message,
    // because getOutputConfig hides null.
    return outputConfig_ != null;
  }
  /**
   * <code>BatchDocumentOutputConfig output_config = 5;</code>
   *
   * @return The outputConfig.
   */
  @java.lang.Override
  public BatchDocumentOutputConfig getOutputConfig() {
    // Never returns null; an unset field reads as BatchDocumentOutputConfig's default instance.
    return outputConfig_ == null ? BatchDocumentOutputConfig.getDefaultInstance() : outputConfig_;
  }
  /**
   * <code>BatchDocumentOutputConfig output_config = 5;</code>
   */
  private void setOutputConfig(BatchDocumentOutputConfig value) {
    // Rejecting null keeps null as the unset marker, which only clearOutputConfig can set.
    if (value == null) {
      throw new NullPointerException();
    }
    outputConfig_ = value;
  }
  /**
   * <code>BatchDocumentOutputConfig output_config = 5;</code>
   */
  private void setOutputConfig(BatchDocumentOutputConfig.Builder builderForValue) {
    // Builds the builder immediately and stores the result; this overload does no null check of
    // its own.
    outputConfig_ = builderForValue.build();
  }
  /**
   * <code>BatchDocumentOutputConfig output_config = 5;</code>
   */
  private void mergeOutputConfig(BatchDocumentOutputConfig value) {
    // Merge rule: when a non-default value is already present, value is overlaid on it field by
    // field through a builder. Otherwise value is stored as it is. The default check compares by
    // reference. For example, with the field unset, merging X stores X itself; with Y already set,
    // the result is a new message holding Y's fields overwritten or extended by X's.
    if (outputConfig_ != null && outputConfig_ != BatchDocumentOutputConfig.getDefaultInstance()) {
      outputConfig_ =
          BatchDocumentOutputConfig.newBuilder(outputConfig_).mergeFrom(value).buildPartial();
    } else {
      // Also reached when the current value is the default instance, so merging into an empty
      // config just adopts value.
      outputConfig_ = value;
    }
  }
  /**
   * <code>BatchDocumentOutputConfig output_config = 5;</code>
   */
  private void clearOutputConfig() {
    // Setting null makes hasOutputConfig return false, and writeTo and getSerializedSize skip
    // field 5.
    outputConfig_ = null;
  }

  public static final int MODELS_FIELD_NUMBER = 6;

  /**
   * Holds the map-entry prototype for models: string key and string value, each defaulting to an
   * empty string. writeTo, getSerializedSize and the parser each use it to encode, size or decode
   * one entry as a nested key/value record.
   */
  public static final class ModelsDefaultEntryHolder {
    public static final com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String>
        defaultEntry =
            com.google.protobuf.MapEntryLite.<java.lang.String, java.lang.String>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");

    /**
     * Private so that only the static defaultEntry field is ever used.
     */
    private ModelsDefaultEntryHolder() {}
  }

  /**
   * Starts as the library's shared empty map field, which is not mutable; internalGetMutableModels
   * copies it before the first write.
   */
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> models_ =
      com.google.protobuf.MapFieldLite.emptyMapField();

  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> internalGetModels() {
    // Read path used by serialization, VISIT and the public getters; it never copies.
    return models_;
  }

  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
      internalGetMutableModels() {
    // Copy-on-write for the map: a shared or frozen map field is replaced by a mutable copy, and
    // later writes reuse that copy.
    if (!models_.isMutable()) {
      models_ = models_.mutableCopy();
    }
    return models_;
  }
  /**
   * <code>map&lt;string, string&gt; models = 6;</code>
   */
  @java.lang.Override
  public int getModelsCount() {
    // Counts distinct keys; putting a key again replaces its value and does not raise the count.
    return internalGetModels().size();
  }
  /**
   * <code>map&lt;string, string&gt; models = 6;</code>
   */
  @java.lang.Override
  public boolean containsModels(java.lang.String key) {
    // Null keys are rejected here instead of being passed to the map lookup.
    if (key == null) {
      throw new NullPointerException();
    }
    return internalGetModels().containsKey(key);
  }
  /** Use {@link #getModelsMap()} instead. */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getModels() {
    // Delegates to getModelsMap, so both return the same kind of read-only view.
    return getModelsMap();
  }
  /**
   * <code>map&lt;string, string&gt; models = 6;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.String, java.lang.String> getModelsMap() {
    // Wraps the current map field read-only and makes no copy. Changes can go only through the
    // Builder.
    return java.util.Collections.unmodifiableMap(internalGetModels());
  }
  /**
   * <code>map&lt;string, string&gt; models = 6;</code>
   */
  @java.lang.Override
  public /* nullable */ java.lang.String getModelsOrDefault(
      java.lang.String key, /* nullable */ java.lang.String defaultValue) {
    if (key == null) {
      throw new NullPointerException();
    }
    java.util.Map<java.lang.String, java.lang.String> map = internalGetModels();
    // Uses containsKey before get, so a present key returns its stored value, and an absent key
    // returns defaultValue, which may be null.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; models = 6;</code>
   */
  @java.lang.Override
  public java.lang.String getModelsOrThrow(java.lang.String key) {
    if (key == null) {
      throw new NullPointerException();
    }
    java.util.Map<java.lang.String, java.lang.String> map = internalGetModels();
    // An absent key throws IllegalArgumentException instead of returning null, so callers of
    // OrThrow never see a null value.
    if (!map.containsKey(key)) {
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  /**
   * <code>map&lt;string, string&gt; models = 6;</code>
   */
  private java.util.Map<java.lang.String, java.lang.String> getMutableModelsMap() {
    // Private mutable view used only by the Builder's put, remove and clear methods, each of which
    // calls copyOnWrite first.
    return internalGetMutableModels();
  }

  public static final int GLOSSARIES_FIELD_NUMBER = 7;

  /**
   * Holds the map-entry prototype for glossaries: a string key defaulting to empty, and a message
   * value defaulting to TranslateTextGlossaryConfig's default instance, used to encode, size and
   * decode field-7 entries.
   */
  public static final class GlossariesDefaultEntryHolder {
    public static final com.google.protobuf.MapEntryLite<java.lang.String, TranslateTextGlossaryConfig>
        defaultEntry =
            com.google.protobuf.MapEntryLite
                .<java.lang.String, TranslateTextGlossaryConfig>newDefaultInstance(
                    com.google.protobuf.WireFormat.FieldType.STRING,
                    "",
                    com.google.protobuf.WireFormat.FieldType.MESSAGE,
                    TranslateTextGlossaryConfig.getDefaultInstance());

    private GlossariesDefaultEntryHolder() {}
  }

  /**
   * Starts as the shared empty map field; the first write goes through
   * internalGetMutableGlossaries, which copies it.
   */
  private com.google.protobuf.MapFieldLite<java.lang.String, TranslateTextGlossaryConfig>
      glossaries_ = com.google.protobuf.MapFieldLite.emptyMapField();

  private com.google.protobuf.MapFieldLite<java.lang.String, TranslateTextGlossaryConfig>
      internalGetGlossaries() {
    return glossaries_;
  }

  private com.google.protobuf.MapFieldLite<java.lang.String, TranslateTextGlossaryConfig>
      internalGetMutableGlossaries() {
    // A shared or frozen map is copied before any write, so messages that still hold the old map
    // keep their entries.
    if (!glossaries_.isMutable()) {
      glossaries_ = glossaries_.mutableCopy();
    }
    return glossaries_;
  }
  /**
   * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
   */
  @java.lang.Override
  public int getGlossariesCount() {
    return internalGetGlossaries().size();
  }
  /**
   * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
   */
  @java.lang.Override
  public boolean containsGlossaries(java.lang.String key) {
    if (key == null) {
      throw new NullPointerException();
    }
    // The key is checked for null before the lookup, as in containsModels.
    return internalGetGlossaries().containsKey(key);
  }
  /** Use {@link #getGlossariesMap()} instead. */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, TranslateTextGlossaryConfig> getGlossaries() {
    return getGlossariesMap();
  }
  /**
   * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.String, TranslateTextGlossaryConfig> getGlossariesMap() {
    // A read-only view of the current map, with no copy.
    return java.util.Collections.unmodifiableMap(internalGetGlossaries());
  }
  /**
   * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
   */
  @java.lang.Override
  public /* nullable */ TranslateTextGlossaryConfig getGlossariesOrDefault(
      java.lang.String key,
      /* nullable */
      TranslateTextGlossaryConfig defaultValue) {
    if (key == null) {
      throw new NullPointerException();
    }
    java.util.Map<java.lang.String, TranslateTextGlossaryConfig> map = internalGetGlossaries();
    // Returns defaultValue, which may be null, only when the key is absent.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
   */
  @java.lang.Override
  public TranslateTextGlossaryConfig getGlossariesOrThrow(java.lang.String key) {
    if (key == null) {
      throw new NullPointerException();
    }
    java.util.Map<java.lang.String, TranslateTextGlossaryConfig> map = internalGetGlossaries();
    if (!map.containsKey(key)) {
      // A missing key throws IllegalArgumentException.
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  /**
   * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
   */
  private java.util.Map<java.lang.String, TranslateTextGlossaryConfig> getMutableGlossariesMap() {
    return internalGetMutableGlossaries();
  }

  public static final int FORMAT_CONVERSIONS_FIELD_NUMBER = 8;

  /**
   * Holds the map-entry prototype for formatConversions, with string key and string value both
   * defaulting to empty; it drives the encoding, sizing and decoding of field-8 entries.
   */
  public static final class FormatConversionsDefaultEntryHolder {
    public static final com.google.protobuf.MapEntryLite<java.lang.String, java.lang.String>
        defaultEntry =
            com.google.protobuf.MapEntryLite.<java.lang.String, java.lang.String>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");

    private FormatConversionsDefaultEntryHolder() {}
  }

  /**
   * Starts as the shared empty map field and is copied on first write by
   * internalGetMutableFormatConversions.
   */
  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String> formatConversions_ =
      com.google.protobuf.MapFieldLite.emptyMapField();

  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
      internalGetFormatConversions() {
    return formatConversions_;
  }

  private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
      internalGetMutableFormatConversions() {
    // Uses the same copy-on-write rule as the other two map fields.
    if (!formatConversions_.isMutable()) {
      formatConversions_ = formatConversions_.mutableCopy();
    }
    return formatConversions_;
  }
  /**
   * <code>map&lt;string, string&gt; format_conversions = 8;</code>
   */
  @java.lang.Override
  public int getFormatConversionsCount() {
    return internalGetFormatConversions().size();
  }
  /**
   * <code>map&lt;string, string&gt; format_conversions = 8;</code>
   */
  @java.lang.Override
  public boolean containsFormatConversions(java.lang.String key) {
    if (key == null) {
      throw new NullPointerException();
    }
    // Null keys throw before the map is consulted.
    return internalGetFormatConversions().containsKey(key);
  }
  /** Use {@link #getFormatConversionsMap()} instead. */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.Map<java.lang.String, java.lang.String> getFormatConversions() {
    return getFormatConversionsMap();
  }
  /**
   * <code>map&lt;string, string&gt; format_conversions = 8;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.String, java.lang.String> getFormatConversionsMap() {
    // A read-only view, with no copy.
    return java.util.Collections.unmodifiableMap(internalGetFormatConversions());
  }
  /**
   * <code>map&lt;string, string&gt; format_conversions = 8;</code>
   */
  @java.lang.Override
  public /* nullable */ java.lang.String getFormatConversionsOrDefault(
      java.lang.String key, /* nullable */ java.lang.String defaultValue) {
    if (key == null) {
      throw new NullPointerException();
    }
    java.util.Map<java.lang.String, java.lang.String> map = internalGetFormatConversions();
    // An absent key yields defaultValue; a present key yields its stored string.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; format_conversions = 8;</code>
   */
  @java.lang.Override
  public java.lang.String getFormatConversionsOrThrow(java.lang.String key) {
    if (key == null) {
      throw new NullPointerException();
    }
    java.util.Map<java.lang.String, java.lang.String> map = internalGetFormatConversions();
    if (!map.containsKey(key)) {
      // An absent key throws IllegalArgumentException instead of returning null.
      throw new java.lang.IllegalArgumentException();
    }
    return map.get(key);
  }
  /**
   * <code>map&lt;string, string&gt; format_conversions = 8;</code>
   */
  private java.util.Map<java.lang.String, java.lang.String> getMutableFormatConversionsMap() {
    // Mutable access used only by the Builder's map mutators after copyOnWrite.
    return internalGetMutableFormatConversions();
  }

  /**
   * Writes the fields in ascending field-number order, one record per list element or map entry.
   * Any change here must be matched in getSerializedSize, or the length prefix callers compute
   * will disagree with the bytes written.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
    // An empty string is not written, so a reader sees the field as unset and keeps its empty
    // default, which still round-trips to the same value.
    if (!parent_.isEmpty()) {
      output.writeString(1, getParent());
    }
    if (!sourceLanguageCode_.isEmpty()) {
      output.writeString(2, getSourceLanguageCode());
    }
    // Each element becomes its own field-3 record, in list order. An empty element is still
    // written, unlike an empty parent_.
    for (int i = 0; i < targetLanguageCodes_.size(); i++) {
      output.writeString(3, targetLanguageCodes_.get(i));
    }
    // Each input config is written as a length-prefixed nested message under field 4.
    for (int i = 0; i < inputConfigs_.size(); i++) {
      output.writeMessage(4, inputConfigs_.get(i));
    }
    // Written whenever the field is set, even if the value equals the default message, so presence
    // survives a round trip.
    if (outputConfig_ != null) {
      output.writeMessage(5, getOutputConfig());
    }
    // Each map entry becomes its own field-6 record holding key and value sub-fields. The order
    // follows the map's iteration order, so byte output is not guaranteed stable across
    // differently built maps.
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry :
        internalGetModels().entrySet()) {
      ModelsDefaultEntryHolder.defaultEntry.serializeTo(
          output, 6, entry.getKey(), entry.getValue());
    }
    // Glossary entries are written the same way under field 7, with the value encoded as a nested
    // message.
    for (java.util.Map.Entry<java.lang.String, TranslateTextGlossaryConfig> entry :
        internalGetGlossaries().entrySet()) {
      GlossariesDefaultEntryHolder.defaultEntry.serializeTo(
          output, 7, entry.getKey(), entry.getValue());
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry :
        internalGetFormatConversions().entrySet()) {
      FormatConversionsDefaultEntryHolder.defaultEntry.serializeTo(
          output, 8, entry.getKey(), entry.getValue());
    }
  }

  /**
   * Computes the encoded size once and stores it in memoizedSerializedSize. Later calls return the
   * stored number without looking at the fields again, so the number reflects the fields as they
   * were on the first call.
   */
  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    // Each branch below mirrors one branch of writeTo, with the same skip rules.
    size = 0;
    if (!parent_.isEmpty()) {
      // computeStringSize counts the tag, the length varint and the UTF-8 bytes. For example, a
      // 10-byte parent gives 1 + 1 + 10 = 12.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(1, getParent());
    }
    if (!sourceLanguageCode_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getSourceLanguageCode());
    }
    {
      // Sums only the length prefix and bytes of each element here; tags are added after the loop.
      // For example, codes "de" and "fr" each count 1 + 2 = 3, so dataSize is 6, and two tag bytes
      // bring the total for the field to 8.
      int dataSize = 0;
      for (int i = 0; i < targetLanguageCodes_.size(); i++) {
        dataSize +=
            com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(
                targetLanguageCodes_.get(i));
      }
      size += dataSize;
      // one tag byte per element
      size += 1 * getTargetLanguageCodesList().size();
    }
    for (int i = 0; i < inputConfigs_.size(); i++) {
      // computeMessageSize includes tag, length prefix and the nested message's own size, so
      // nested sizes are computed (and memoized) in those messages too.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, inputConfigs_.get(i));
    }
    if (outputConfig_ != null) {
      // Counted only when set, matching the non-null test in writeTo.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getOutputConfig());
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry :
        internalGetModels().entrySet()) {
      // Each entry is sized as a whole nested record: tag, length and the key and value
      // sub-fields.
      size +=
          ModelsDefaultEntryHolder.defaultEntry.computeMessageSize(
              6, entry.getKey(), entry.getValue());
    }
    for (java.util.Map.Entry<java.lang.String, TranslateTextGlossaryConfig> entry :
        internalGetGlossaries().entrySet()) {
      size +=
          GlossariesDefaultEntryHolder.defaultEntry.computeMessageSize(
              7, entry.getKey(), entry.getValue());
    }
    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry :
        internalGetFormatConversions().entrySet()) {
      size +=
          FormatConversionsDefaultEntryHolder.defaultEntry.computeMessageSize(
              8, entry.getKey(), entry.getValue());
    }
    // Storing the result is what lets the early return skip all of this work on the next call.
    memoizedSerializedSize = size;
    return size;
  }

  public static BatchTranslateDocumentRequest parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // All parseFrom overloads delegate to the library with DEFAULT_INSTANCE as the prototype, and
    // throw InvalidProtocolBufferException for malformed input.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BatchTranslateDocumentRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // The registry is passed through for extension lookup while parsing nested messages.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BatchTranslateDocumentRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static BatchTranslateDocumentRequest parseFrom(
      byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static BatchTranslateDocumentRequest parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Reads the stream as a single message, without a length prefix.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BatchTranslateDocumentRequest parseFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BatchTranslateDocumentRequest parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Expects a varint length prefix before the message bytes, so several messages can be read one
    // after another from the same stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static BatchTranslateDocumentRequest parseDelimitedFrom(
      java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static BatchTranslateDocumentRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Reads from a stream the caller has already wrapped, so the caller keeps control of its
    // limits.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static BatchTranslateDocumentRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from the frozen default instance; copyOnWrite copies it before the first
    // change.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(BatchTranslateDocumentRequest prototype) {
    // Merges prototype into a fresh builder: non-empty strings overwrite, lists are appended, map
    // entries are put, and the output config is merged.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * The BatchTranslateDocument request.
   */
  public static final class Builder
      extends com.google.protobuf.GeneratedMessageLite.Builder<
          BatchTranslateDocumentRequest, Builder>
      implements
      BatchTranslateDocumentRequestOrBuilder {
    // Construct using com.google.cloud.translate.v3.BatchTranslateDocumentRequest.newBuilder()
    private Builder() {
      // The builder's instance starts as DEFAULT_INSTANCE. Each mutator below calls copyOnWrite
      // first, so the shared default is copied and never changed in place.
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>string parent = 1;</code>
     *
     * @return The parent.
     */
    @java.lang.Override
    public java.lang.String getParent() {
      // Reads straight from the builder's current instance, with no copy.
      return instance.getParent();
    }
    /**
     * <code>string parent = 1;</code>
     *
     * @return The bytes for parent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getParentBytes() {
      return instance.getParentBytes();
    }
    /**
     * <code>string parent = 1;</code>
     *
     * @param value The parent to set.
     * @return This builder for chaining.
     */
    public Builder setParent(java.lang.String value) {
      // copyOnWrite must run before the instance setter. Without it, the setter would write into
      // the shared default or into a message already returned by build().
      copyOnWrite();
      instance.setParent(value);
      return this;
    }
    /**
     * <code>string parent = 1;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearParent() {
      copyOnWrite();
      // After copyOnWrite, resets the copied instance's parent to the empty default.
      instance.clearParent();
      return this;
    }
    /**
     * <code>string parent = 1;</code>
     *
     * @param value The bytes for parent to set.
     * @return This builder for chaining.
     */
    public Builder setParentBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      // The instance method rejects null and invalid UTF-8 by throwing, after copyOnWrite has
      // already run.
      instance.setParentBytes(value);
      return this;
    }

    /**
     * <code>string source_language_code = 2;</code>
     *
     * @return The sourceLanguageCode.
     */
    @java.lang.Override
    public java.lang.String getSourceLanguageCode() {
      return instance.getSourceLanguageCode();
    }
    /**
     * <code>string source_language_code = 2;</code>
     *
     * @return The bytes for sourceLanguageCode.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getSourceLanguageCodeBytes() {
      return instance.getSourceLanguageCodeBytes();
    }
    /**
     * <code>string source_language_code = 2;</code>
     *
     * @param value The sourceLanguageCode to set.
     * @return This builder for chaining.
     */
    public Builder setSourceLanguageCode(java.lang.String value) {
      copyOnWrite();
      // Same order as setParent: copy first, then mutate the private copy.
      instance.setSourceLanguageCode(value);
      return this;
    }
    /**
     * <code>string source_language_code = 2;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearSourceLanguageCode() {
      copyOnWrite();
      instance.clearSourceLanguageCode();
      return this;
    }
    /**
     * <code>string source_language_code = 2;</code>
     *
     * @param value The bytes for sourceLanguageCode to set.
     * @return This builder for chaining.
     */
    public Builder setSourceLanguageCodeBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setSourceLanguageCodeBytes(value);
      return this;
    }

    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @return A list containing the targetLanguageCodes.
     */
    @java.lang.Override
    public java.util.List<java.lang.String> getTargetLanguageCodesList() {
      // Wraps the list read-only so callers cannot bypass copyOnWrite; they change it only through
      // the add, set and clear methods.
      return java.util.Collections.unmodifiableList(instance.getTargetLanguageCodesList());
    }
    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @return The count of targetLanguageCodes.
     */
    @java.lang.Override
    public int getTargetLanguageCodesCount() {
      return instance.getTargetLanguageCodesCount();
    }
    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The targetLanguageCodes at the given index.
     */
    @java.lang.Override
    public java.lang.String getTargetLanguageCodes(int index) {
      return instance.getTargetLanguageCodes(index);
    }
    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the targetLanguageCodes at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTargetLanguageCodesBytes(int index) {
      return instance.getTargetLanguageCodesBytes(index);
    }
    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @param index The index to set the value at.
     * @param value The targetLanguageCodes to set.
     * @return This builder for chaining.
     */
    public Builder setTargetLanguageCodes(int index, java.lang.String value) {
      copyOnWrite();
      // The instance method runs the null check and then copies the list if it is frozen.
      instance.setTargetLanguageCodes(index, value);
      return this;
    }
    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @param value The targetLanguageCodes to add.
     * @return This builder for chaining.
     */
    public Builder addTargetLanguageCodes(java.lang.String value) {
      copyOnWrite();
      // Appends to the private copy; the list's copy-on-write then takes a mutable copy if the
      // list is still shared.
      instance.addTargetLanguageCodes(value);
      return this;
    }
    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @param values The targetLanguageCodes to add.
     * @return This builder for chaining.
     */
    public Builder addAllTargetLanguageCodes(java.lang.Iterable<java.lang.String> values) {
      copyOnWrite();
      // Appends every element in iteration order to the copied instance's list.
      instance.addAllTargetLanguageCodes(values);
      return this;
    }
    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearTargetLanguageCodes() {
      copyOnWrite();
      // Replaces the list with the shared empty list on the copied instance.
      instance.clearTargetLanguageCodes();
      return this;
    }
    /**
     * <code>repeated string target_language_codes = 3;</code>
     *
     * @param value The bytes of the targetLanguageCodes to add.
     * @return This builder for chaining.
     */
    public Builder addTargetLanguageCodesBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.addTargetLanguageCodesBytes(value);
      return this;
    }

    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    @java.lang.Override
    public java.util.List<BatchDocumentInputConfig> getInputConfigsList() {
      // Read-only wrapper, for the same reason as getTargetLanguageCodesList.
      return java.util.Collections.unmodifiableList(instance.getInputConfigsList());
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    @java.lang.Override
    public int getInputConfigsCount() {
      return instance.getInputConfigsCount();
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    @java.lang.Override
    public BatchDocumentInputConfig getInputConfigs(int index) {
      return instance.getInputConfigs(index);
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder setInputConfigs(int index, BatchDocumentInputConfig value) {
      copyOnWrite();
      // Null values and bad indexes fail inside the instance method after copyOnWrite has run.
      instance.setInputConfigs(index, value);
      return this;
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder setInputConfigs(
        int index, BatchDocumentInputConfig.Builder builderForValue) {
      copyOnWrite();
      instance.setInputConfigs(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder addInputConfigs(BatchDocumentInputConfig value) {
      copyOnWrite();
      instance.addInputConfigs(value);
      return this;
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder addInputConfigs(int index, BatchDocumentInputConfig value) {
      copyOnWrite();
      instance.addInputConfigs(index, value);
      return this;
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder addInputConfigs(BatchDocumentInputConfig.Builder builderForValue) {
      copyOnWrite();
      // Builds builderForValue now, so later edits to that builder are not seen.
      instance.addInputConfigs(builderForValue);
      return this;
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder addInputConfigs(
        int index, BatchDocumentInputConfig.Builder builderForValue) {
      copyOnWrite();
      instance.addInputConfigs(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder addAllInputConfigs(
        java.lang.Iterable<? extends BatchDocumentInputConfig> values) {
      copyOnWrite();
      instance.addAllInputConfigs(values);
      return this;
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder clearInputConfigs() {
      copyOnWrite();
      instance.clearInputConfigs();
      return this;
    }
    /**
     * <code>repeated BatchDocumentInputConfig input_configs = 4;</code>
     */
    public Builder removeInputConfigs(int index) {
      copyOnWrite();
      // Shifts later elements down on the private copy.
      instance.removeInputConfigs(index);
      return this;
    }

    /**
     * <code>BatchDocumentOutputConfig output_config = 5;</code>
     *
     * @return Whether the outputConfig field is set.
     */
    @java.lang.Override
    public boolean hasOutputConfig() {
      // Only this check tells an unset output config from one set to the default message.
      return instance.hasOutputConfig();
    }
    /**
     * <code>BatchDocumentOutputConfig output_config = 5;</code>
     *
     * @return The outputConfig.
     */
    @java.lang.Override
    public BatchDocumentOutputConfig getOutputConfig() {
      return instance.getOutputConfig();
    }
    /**
     * <code>BatchDocumentOutputConfig output_config = 5;</code>
     */
    public Builder setOutputConfig(BatchDocumentOutputConfig value) {
      copyOnWrite();
      // The instance setter rejects null, which keeps null reserved for clearOutputConfig.
      instance.setOutputConfig(value);
      return this;
    }
    /**
     * <code>BatchDocumentOutputConfig output_config = 5;</code>
     */
    public Builder setOutputConfig(BatchDocumentOutputConfig.Builder builderForValue) {
      copyOnWrite();
      instance.setOutputConfig(builderForValue);
      return this;
    }
    /**
     * <code>BatchDocumentOutputConfig output_config = 5;</code>
     */
    public Builder mergeOutputConfig(BatchDocumentOutputConfig value) {
      copyOnWrite();
      // Uses the overlay-or-replace rule of the instance mergeOutputConfig.
      instance.mergeOutputConfig(value);
      return this;
    }
    /**
     * <code>BatchDocumentOutputConfig output_config = 5;</code>
     */
    public Builder clearOutputConfig() {
      copyOnWrite();
      // Sets the field back to null, so it is no longer serialized.
      instance.clearOutputConfig();
      return this;
    }

    /**
     * <code>map&lt;string, string&gt; models = 6;</code>
     */
    @java.lang.Override
    public int getModelsCount() {
      // Counts through the instance's read-only view and never triggers a copy.
      return instance.getModelsMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; models = 6;</code>
     */
    @java.lang.Override
    public boolean containsModels(java.lang.String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      // Null was checked just above, so the lookup gets only real keys.
      return instance.getModelsMap().containsKey(key);
    }
    /** Use {@link #getModelsMap()} instead. */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getModels() {
      return getModelsMap();
    }
    /**
     * <code>map&lt;string, string&gt; models = 6;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getModelsMap() {
      // Wraps the instance's view again; the result stays read-only.
      return java.util.Collections.unmodifiableMap(instance.getModelsMap());
    }
    /**
     * <code>map&lt;string, string&gt; models = 6;</code>
     */
    @java.lang.Override
    public /* nullable */ java.lang.String getModelsOrDefault(
        java.lang.String key, /* nullable */ java.lang.String defaultValue) {
      if (key == null) {
        throw new NullPointerException();
      }
      java.util.Map<java.lang.String, java.lang.String> map = instance.getModelsMap();
      // Returns defaultValue, possibly null, only when the key is absent.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; models = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getModelsOrThrow(java.lang.String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      java.util.Map<java.lang.String, java.lang.String> map = instance.getModelsMap();
      if (!map.containsKey(key)) {
        // A missing key throws IllegalArgumentException instead of returning null.
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearModels() {
      // copyOnWrite runs first, then getMutableModelsMap copies the map if it is frozen, so
      // clearing never empties a map still held by a built message.
      copyOnWrite();
      instance.getMutableModelsMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; models = 6;</code>
     */
    public Builder removeModels(java.lang.String key) {
      // The null check comes before copyOnWrite, so a rejected key leaves the builder untouched.
      if (key == null) {
        throw new NullPointerException();
      }
      copyOnWrite();
      instance.getMutableModelsMap().remove(key);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; models = 6;</code>
     */
    public Builder putModels(java.lang.String key, java.lang.String value) {
      // Both key and value are checked before any copy is made; putting an existing key replaces
      // its value.
      if (key == null) {
        throw new NullPointerException();
      }
      if (value == null) {
        throw new NullPointerException();
      }
      copyOnWrite();
      instance.getMutableModelsMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; models = 6;</code>
     */
    public Builder putAllModels(java.util.Map<java.lang.String, java.lang.String> values) {
      // No null checks here; when values repeats a key already present, its value replaces the old
      // one.
      copyOnWrite();
      instance.getMutableModelsMap().putAll(values);
      return this;
    }

    @java.lang.Override
    public int getGlossariesCount() {
      // Counts through a read-only view and does not copy.
      return instance.getGlossariesMap().size();
    }
    /**
     * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
     */
    @java.lang.Override
    public boolean containsGlossaries(java.lang.String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      return instance.getGlossariesMap().containsKey(key);
    }
    /** Use {@link #getGlossariesMap()} instead. */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, TranslateTextGlossaryConfig> getGlossaries() {
      return getGlossariesMap();
    }
    /**
     * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, TranslateTextGlossaryConfig> getGlossariesMap() {
      // Read-only wrapper over the instance's map.
      return java.util.Collections.unmodifiableMap(instance.getGlossariesMap());
    }
    /**
     * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
     */
    @java.lang.Override
    public /* nullable */ TranslateTextGlossaryConfig getGlossariesOrDefault(
        java.lang.String key,
        /* nullable */
        TranslateTextGlossaryConfig defaultValue) {
      if (key == null) {
        throw new NullPointerException();
      }
      java.util.Map<java.lang.String, TranslateTextGlossaryConfig> map =
          instance.getGlossariesMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
     */
    @java.lang.Override
    public TranslateTextGlossaryConfig getGlossariesOrThrow(java.lang.String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      java.util.Map<java.lang.String, TranslateTextGlossaryConfig> map =
          instance.getGlossariesMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearGlossaries() {
      // Clears a mutable copy, so built messages keep their glossaries.
      copyOnWrite();
      instance.getMutableGlossariesMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
     */
    public Builder removeGlossaries(java.lang.String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      copyOnWrite();
      instance.getMutableGlossariesMap().remove(key);
      return this;
    }
    /**
     * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
     */
    public Builder putGlossaries(
        java.lang.String key, TranslateTextGlossaryConfig value) {
      // Key and value nulls are rejected before copyOnWrite; an existing key is overwritten.
      if (key == null) {
        throw new NullPointerException();
      }
      if (value == null) {
        throw new NullPointerException();
      }
      copyOnWrite();
      instance.getMutableGlossariesMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, TranslateTextGlossaryConfig&gt; glossaries = 7;</code>
     */
    public Builder putAllGlossaries(
        java.util.Map<java.lang.String, TranslateTextGlossaryConfig> values) {
      copyOnWrite();
      // Entries in values overwrite existing entries with the same key.
      instance.getMutableGlossariesMap().putAll(values);
      return this;
    }

    @java.lang.Override
    public int getFormatConversionsCount() {
      // Counts through a read-only view and does not copy.
      return instance.getFormatConversionsMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; format_conversions = 8;</code>
     */
    @java.lang.Override
    public boolean containsFormatConversions(java.lang.String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      return instance.getFormatConversionsMap().containsKey(key);
    }
    /** Use {@link #getFormatConversionsMap()} instead. */
    @java.lang.Override
    @java.lang.Deprecated
    public java.util.Map<java.lang.String, java.lang.String> getFormatConversions() {
      return getFormatConversionsMap();
    }
    /**
     * <code>map&lt;string, string&gt; format_conversions = 8;</code>
     */
    @java.lang.Override
    public java.util.Map<java.lang.String, java.lang.String> getFormatConversionsMap() {
      // Read-only wrapper over the instance's map.
      return java.util.Collections.unmodifiableMap(instance.getFormatConversionsMap());
    }
    /**
     * <code>map&lt;string, string&gt; format_conversions = 8;</code>
     */
    @java.lang.Override
    public /* nullable */ java.lang.String getFormatConversionsOrDefault(
        java.lang.String key, /* nullable */ java.lang.String defaultValue) {
      if (key == null) {
        throw new NullPointerException();
      }
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getFormatConversionsMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; format_conversions = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getFormatConversionsOrThrow(java.lang.String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      java.util.Map<java.lang.String, java.lang.String> map =
          instance.getFormatConversionsMap();
      if (!map.containsKey(key)) {
        throw new java.lang.IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearFormatConversions() {
      copyOnWrite();
      // Clears the copied map only.
      instance.getMutableFormatConversionsMap().clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; format_conversions = 8;</code>
     */
    public Builder removeFormatConversions(java.lang.String key) {
      if (key == null) {
        throw new NullPointerException();
      }
      copyOnWrite();
      instance.getMutableFormatConversionsMap().remove(key);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; format_conversions = 8;</code>
     */
    public Builder putFormatConversions(java.lang.String key, java.lang.String value) {
      // Both arguments are checked before any copy; put replaces the value for an existing key.
      if (key == null) {
        throw new NullPointerException();
      }
      if (value == null) {
        throw new NullPointerException();
      }
      copyOnWrite();
      instance.getMutableFormatConversionsMap().put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; format_conversions = 8;</code>
     */
    public Builder putAllFormatConversions(
        java.util.Map<java.lang.String, java.lang.String> values) {
      copyOnWrite();
      // No null checks here; values with repeated keys replace existing entries.
      instance.getMutableFormatConversionsMap().putAll(values);
      return this;
    }
  }

  /**
   * A single entry point the library calls for per-type work; each MethodToInvoke case below
   * handles one operation, and arg0 and arg1 mean different things per case.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0,
      java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        {
          // Returns a fresh empty instance; the library uses it for copyOnWrite and as the target
          // that parsing fills.
          return new BatchTranslateDocumentRequest();
        }
      case IS_INITIALIZED:
        {
          // Answers with a non-null value without checking any field; this message has nothing
          // that must be set before it counts as ready.
          return DEFAULT_INSTANCE;
        }
      case MAKE_IMMUTABLE:
        {
          // Freezes all five collection fields so that a built or shared message cannot be changed
          // through the lists and maps its getters return.
          targetLanguageCodes_.makeImmutable();
          inputConfigs_.makeImmutable();
          models_.makeImmutable();
          glossaries_.makeImmutable();
          formatConversions_.makeImmutable();
          return null;
        }
      case NEW_BUILDER:
        {
          return new Builder();
        }
      case VISIT:
        {
          // The visitor decides how each field of this message combines with the same field of
          // other. For strings, non-emptiness serves as the presence flag, so with a merge visitor
          // a non-empty string in other replaces this one, while an empty one leaves this value in
          // place.
          com.google.protobuf.GeneratedMessageLite.Visitor visitor =
              (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
          BatchTranslateDocumentRequest other = (BatchTranslateDocumentRequest) arg1;
          parent_ =
              visitor.visitString(
                  !parent_.isEmpty(), parent_, !other.parent_.isEmpty(), other.parent_);
          sourceLanguageCode_ =
              visitor.visitString(
                  !sourceLanguageCode_.isEmpty(),
                  sourceLanguageCode_,
                  !other.sourceLanguageCode_.isEmpty(),
                  other.sourceLanguageCode_);
          // Lists are combined by the visitor; a merge appends other's elements.
          targetLanguageCodes_ =
              visitor.visitList(targetLanguageCodes_, other.targetLanguageCodes_);
          inputConfigs_ = visitor.visitList(inputConfigs_, other.inputConfigs_);
          // The output config is passed as a message so the visitor can merge it field by field
          // instead of replacing it.
          outputConfig_ = visitor.visitMessage(outputConfig_, other.outputConfig_);
          // The map fields are passed through the internalGet accessors so that the visitor sees
          // the other message's current map fields.
          models_ = visitor.visitMap(models_, other.internalGetModels());
          glossaries_ = visitor.visitMap(glossaries_, other.internalGetGlossaries());
          formatConversions_ =
              visitor.visitMap(formatConversions_, other.internalGetFormatConversions());
          // Only a merge ORs the other message's bits into bitField0_; other visitors leave it as
          // it is.
          if (visitor
              == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
      case MERGE_FROM_STREAM:
        {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            // The loop runs until it reads tag 0, which marks end of input, or until skipField
            // reports an end-group tag.
            boolean done = false;
            while (!done) {
              // Each tag is (field number << 3) | wire type; 0 marks the end of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // 10 = (1 << 3) | 2: field 1 as a length-delimited value. A later occurrence
                // overwrites an earlier one, and readStringRequireUtf8 throws on invalid UTF-8.
                case 10:
                  {
                    parent_ = input.readStringRequireUtf8();
                    break;
                  }
                // 18 = (2 << 3) | 2, for field 2, with the same overwrite rule.
                case 18:
                  {
                    sourceLanguageCode_ = input.readStringRequireUtf8();
                    break;
                  }
                // 26 = (3 << 3) | 2. Each occurrence appends one code, copying the list first if
                // it is the frozen or shared empty one.
                case 26:
                  {
                    java.lang.String s = input.readStringRequireUtf8();
                    if (!targetLanguageCodes_.isModifiable()) {
                      targetLanguageCodes_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(
                              targetLanguageCodes_);
                    }
                    targetLanguageCodes_.add(s);
                    break;
                  }
                // 34 = (4 << 3) | 2. Each occurrence parses one nested config with the registry
                // and appends it.
                case 34:
                  {
                    if (!inputConfigs_.isModifiable()) {
                      inputConfigs_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(inputConfigs_);
                    }
                    inputConfigs_.add(
                        input.readMessage(BatchDocumentInputConfig.parser(), extensionRegistry));
                    break;
                  }
                // 42 = (5 << 3) | 2. When the field already holds a value, the new one is merged
                // into it, so a message split over several field-5 records ends up combined
                // instead of keeping only the last one.
                case 42:
                  {
                    BatchDocumentOutputConfig.Builder subBuilder = null;
                    if (outputConfig_ != null) {
                      subBuilder = outputConfig_.toBuilder();
                    }
                    outputConfig_ =
                        input.readMessage(BatchDocumentOutputConfig.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(outputConfig_);
                      outputConfig_ = subBuilder.buildPartial();
                    }
                    break;
                  }
                // 50 = (6 << 3) | 2. Each record is one entry parsed into the mutable map; a key
                // that repeats later in the input replaces the earlier value.
                case 50:
                  {
                    if (!models_.isMutable()) {
                      models_ = models_.mutableCopy();
                    }
                    ModelsDefaultEntryHolder.defaultEntry.parseInto(
                        models_, input, extensionRegistry);
                    break;
                  }
                // 58 = (7 << 3) | 2, for glossary entries, decoded with the message-valued entry
                // prototype.
                case 58:
                  {
                    if (!glossaries_.isMutable()) {
                      glossaries_ = glossaries_.mutableCopy();
                    }
                    GlossariesDefaultEntryHolder.defaultEntry.parseInto(
                        glossaries_, input, extensionRegistry);
                    break;
                  }
                // 66 = (8 << 3) | 2, for format conversion entries.
                case 66:
                  {
                    if (!formatConversions_.isMutable()) {
                      formatConversions_ = formatConversions_.mutableCopy();
                    }
                    FormatConversionsDefaultEntryHolder.defaultEntry.parseInto(
                        formatConversions_, input, extensionRegistry);
                    break;
                  }
                // Unknown tags are skipped instead of rejected. skipField returns false for an
                // end-group tag, which ends this message.
                default:
                  {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception before it is wrapped in
            // RuntimeException, so the fields read so far travel with the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // A plain IOException is first turned into InvalidProtocolBufferException, so both
            // failure paths carry the same exception type with the partial message attached.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(e.getMessage())
                    .setUnfinishedMessage(this));
          }
        }
      // The parse branch has no return after its loop, so it falls through to this case and
      // returns DEFAULT_INSTANCE; the parsed data lives in this instance, not in the returned
      // value.
      case GET_DEFAULT_INSTANCE:
        {
          return DEFAULT_INSTANCE;
        }
      case GET_PARSER:
        {
          // Lazily creates the parser using double-checked locking: a first read without the lock,
          // then a second read under the class lock, so that racing threads store only one parser.
          com.google.protobuf.Parser<BatchTranslateDocumentRequest> parser = PARSER;
          if (parser == null) {
            synchronized (BatchTranslateDocumentRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<BatchTranslateDocumentRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        {
          // Any operation not listed above is rejected.
          throw new UnsupportedOperationException();
        }
    }
  }

  private static final BatchTranslateDocumentRequest DEFAULT_INSTANCE;

  static {
    // The default instance is created and frozen once, when the class loads. Builders, parsers and
    // clear methods all use it as their starting point, so it must never be changed.
    DEFAULT_INSTANCE = new BatchTranslateDocumentRequest();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static BatchTranslateDocumentRequest getDefaultInstance() {
    // Returns the same frozen instance every time; every field of it is empty or unset.
    return DEFAULT_INSTANCE;
  }

  /**
   * volatile makes a parser stored under the lock visible to threads that read PARSER without
   * taking the lock.
   */
  private static volatile Parser<BatchTranslateDocumentRequest> PARSER;

  public static Parser<BatchTranslateDocumentRequest> parser() {
    // getParserForType goes through the GET_PARSER case, so the parser is created on first use and
    // shared afterwards.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
