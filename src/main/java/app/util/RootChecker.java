/*
 * isRooted runs three checks in order and returns true on the first hit: Build.TAGS containing a
 * decoded marker, any of ten decoded file paths existing, then a decoded command that prints at
 * least one line. runCommand starts that command with Runtime.exec and collects its standard
 * output.
 */
package app.util;

import android.os.Build;

import codec.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

// 通过系统标签、文件是否存在和命令输出进行检测
public class RootChecker
{
    public static boolean isRooted()
    {
        String tag = Build.TAGS;
        // A null TAGS value skips this check instead of failing.
        if (null != tag && tag.contains(StringDecoder.decode(new byte[]{},"")))
        {
            return true;
        }
        final String[] dirs = {
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},""),
                StringDecoder.decode(new byte[]{},"")
        };
        // An exception from any path check ends the loop early, so the remaining paths are skipped
        // and the command check still runs.
        try
        {
            for (String dir : dirs)
            {
                if (new File(dir).exists())
                {
                    return true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        final String command = StringDecoder.decode(new byte[]{},"");
        final String command2 = StringDecoder.decode(new byte[]{},"");
        // The two strings form one exec argument array: the first is the program, the second its
        // argument.
        ArrayList<String> result = runCommand(new String[]{ command,command2 });
        // Null means the process could not start and counts as not rooted; empty output is also
        // false.
        if (result != null && result.size() > 0)
        {
            return true;
        }
        return false;
    }
    // 执行命令并返回输出的各行，启动失败时返回 null
    private static ArrayList<String> runCommand(String command[])
    {
        ArrayList<String> resultList = new ArrayList<String>();
        Process p = null;
        try
        {
            p = Runtime.getRuntime().exec(command);
        }
        catch (Exception ex)
        {
            return null;
        }
        // The writer is never written to; it exists only so the process's stdin is closed in the
        // finally block.
        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        try
        {
            String line;
            // Only stdout is read, until end of stream; stderr is never drained.
            while ((line = in.readLine()) != null)
            {
                resultList.add(line);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                out.close();
                in.close();
            }
            catch (Exception e)
            {
            }
            // The process is destroyed after reading even if the streams fail to close.
            p.destroy();
        }
        // After a read error the lines collected so far are still returned, so partial output can
        // still count as rooted.
        return resultList;
    }
}
