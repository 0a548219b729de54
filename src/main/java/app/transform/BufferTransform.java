/*
 * Contract for turning one resource into another under the given options.
 */
package app.transform;

import options.Options;

import resource.Resource;

public interface BufferTransform {
    Resource transform(Resource resource, Options options);
}
